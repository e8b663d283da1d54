/*
 * Implements Dagger's Factory for SettingsRepository. It holds one provider for the OkHttpClient
 * and one for the ApiService, and combines them into a new repository on each get().
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SettingsRepository_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiService> apiServiceProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Asks each provider on every call and passes the client first, then the API service, matching
    // the repository's constructor.
    return newInstance(okHttpClientProvider.get(), apiServiceProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiService> apiServiceProvider) {
    // Only wraps the two providers. Nothing is resolved until get() is called.
    return new SettingsRepository_Factory(okHttpClientProvider, apiServiceProvider);
  }

  /**
   * Builds a repository directly from ready instances, with no providers involved.
   */
  public static SettingsRepository newInstance(OkHttpClient okHttpClient, ApiService apiService) {
    return new SettingsRepository(okHttpClient, apiService);
  }
}
