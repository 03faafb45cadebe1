/*
 * Builds EditProfileViewModel instances for injection, keeping one provider per constructor
 * argument and resolving both only when get() runs.
 */
package com.teldenor.kls.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public EditProfileViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Resolves the SavedStateHandle first and the Repository second, then delegates to newInstance,
   * so each call yields a fresh view model.
   */
  @Override
  public EditProfileViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider, Provider<Repository> repoProvider) {
    return new EditProfileViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers and simply calls the constructor.
   */
  public static EditProfileViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new EditProfileViewModel(state, repo);
  }
}
