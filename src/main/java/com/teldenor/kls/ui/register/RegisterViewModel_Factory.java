/*
 * Supplies RegisterViewModel objects to Dagger by holding providers for its two constructor
 * arguments. It resolves them lazily in get(), which forwards to the static newInstance.
 */
package com.teldenor.kls.ui.register;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public RegisterViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  /**
   * A static alternative to the constructor that wraps the same two providers and does nothing
   * else.
   */
  public static RegisterViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new RegisterViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Calls the constructor directly with resolved values, so a fresh view model results every time.
   */
  public static RegisterViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new RegisterViewModel(state, repo);
  }
}
