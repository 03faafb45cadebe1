/*
 * Builds ForgotPasswordViewModel objects for Dagger. It pairs a SavedStateHandle provider with a
 * Repository provider and resolves both each time get() is called, then constructs through
 * newInstance.
 */
package com.teldenor.kls.ui.reset_password;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public ForgotPasswordViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * The providers are queried on each call and nothing is cached, so two calls give two distinct
   * view models.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new ForgotPasswordViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Direct construction from already resolved values, bypassing the providers.
   */
  public static ForgotPasswordViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new ForgotPasswordViewModel(state, repo);
  }
}
