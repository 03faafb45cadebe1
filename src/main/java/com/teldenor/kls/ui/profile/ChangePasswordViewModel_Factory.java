/*
 * Constructs ChangePasswordViewModel objects for Dagger. The constructor stores one provider for
 * the SavedStateHandle and one for the Repository, and each get() resolves both and hands them to
 * newInstance, which calls the view model constructor.
 */
package com.teldenor.kls.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public ChangePasswordViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Every call builds a new view model. The state provider is asked before the repository provider
   * because Java evaluates arguments left to right.
   */
  @Override
  public ChangePasswordViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider, Provider<Repository> repoProvider) {
    return new ChangePasswordViewModel_Factory(stateProvider, repoProvider);
  }

  public static ChangePasswordViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new ChangePasswordViewModel(state, repo);
  }
}
