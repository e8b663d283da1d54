/*
 * Dagger members injector that fills HeartbeatService's two @Inject fields. injectMembers takes
 * one value from each provider per service instance and assigns it through static setters, which
 * can write the fields directly because they are package-private. The service relies on both
 * fields being set before any heartbeat starts.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HeartbeatService_MembersInjector implements MembersInjector<HeartbeatService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiService> apiServiceProvider;

  public HeartbeatService_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiService> apiServiceProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<HeartbeatService> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiService> apiServiceProvider) {
    return new HeartbeatService_MembersInjector(okHttpClientProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(HeartbeatService instance) {
    // The HTTP client is set before the API service; neither setter depends on the other.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectOkHttpClient(HeartbeatService instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectApiService(HeartbeatService instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
