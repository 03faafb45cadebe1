/*
 * Makes ResetPasswordViewModel instances. The constructor or create() stores the two providers,
 * and get() resolves a SavedStateHandle and a Repository from them before calling newInstance with
 * both.
 */
package com.teldenor.kls.ui.reset_password;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public ResetPasswordViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Arguments are evaluated left to right, so the state provider runs before the repository
   * provider, and every call yields a new object.
   */
  @Override
  public ResetPasswordViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new ResetPasswordViewModel_Factory(stateProvider, repoProvider);
  }

  public static ResetPasswordViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new ResetPasswordViewModel(state, repo);
  }
}
