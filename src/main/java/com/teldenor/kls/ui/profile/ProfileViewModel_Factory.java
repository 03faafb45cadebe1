/*
 * Creates ProfileViewModel objects on demand. create() or the constructor captures two providers,
 * and get() resolves a SavedStateHandle and a Repository from them and passes both to newInstance.
 */
package com.teldenor.kls.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public ProfileViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a separate view model from whatever the
   * providers return at that moment.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new ProfileViewModel_Factory(stateProvider, repoProvider);
  }

  public static ProfileViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new ProfileViewModel(state, repo);
  }
}
