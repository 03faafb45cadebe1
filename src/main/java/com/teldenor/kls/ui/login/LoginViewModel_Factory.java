/*
 * Builds LoginViewModel instances for Dagger. The factory keeps providers for the SavedStateHandle
 * and the Repository, and each get() pulls a value from both and passes them to newInstance, which
 * calls the constructor.
 */
package com.teldenor.kls.ui.login;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public LoginViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call creates a new LoginViewModel. The state provider is queried before the repository
    // provider because Java evaluates arguments left to right.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new LoginViewModel_Factory(stateProvider, repoProvider);
  }

  public static LoginViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new LoginViewModel(state, repo);
  }
}
