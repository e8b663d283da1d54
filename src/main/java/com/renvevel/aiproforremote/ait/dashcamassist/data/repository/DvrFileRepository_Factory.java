/*
 * Implements Dagger's Factory for DvrFileRepository. get() takes an ApiService from the held
 * provider and builds the repository through newInstance, and create wraps a provider in a new
 * factory.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DvrFileRepository_Factory implements Factory<DvrFileRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public DvrFileRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DvrFileRepository get() {
    // Builds a new repository on each call. This class keeps no instance.
    return newInstance(apiServiceProvider.get());
  }

  public static DvrFileRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DvrFileRepository_Factory(apiServiceProvider);
  }

  public static DvrFileRepository newInstance(ApiService apiService) {
    return new DvrFileRepository(apiService);
  }
}
