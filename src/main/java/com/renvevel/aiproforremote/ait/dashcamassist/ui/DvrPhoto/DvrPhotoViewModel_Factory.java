package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DvrPhotoViewModel_Factory implements Factory<DvrPhotoViewModel> {
  private final Provider<DvrFileRepository> dvrFileRepositoryProvider;

  public DvrPhotoViewModel_Factory(Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    this.dvrFileRepositoryProvider = dvrFileRepositoryProvider;
  }

  @Override
  public DvrPhotoViewModel get() {
    return newInstance(dvrFileRepositoryProvider.get());
  }

  public static DvrPhotoViewModel_Factory create(
      Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    return new DvrPhotoViewModel_Factory(dvrFileRepositoryProvider);
  }

  public static DvrPhotoViewModel newInstance(DvrFileRepository dvrFileRepository) {
    return new DvrPhotoViewModel(dvrFileRepository);
  }
}
