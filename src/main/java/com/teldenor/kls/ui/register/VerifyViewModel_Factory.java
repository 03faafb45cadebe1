/*
 * Produces VerifyViewModel instances. The stored providers are resolved in get(), the state handle
 * first and the repository second, and the results go to newInstance.
 */
package com.teldenor.kls.ui.register;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyViewModel_Factory implements Factory<VerifyViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public VerifyViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * A new view model comes back on every call, and the factory itself keeps no reference to it.
   */
  @Override
  public VerifyViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static VerifyViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new VerifyViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static VerifyViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new VerifyViewModel(state, repo);
  }
}
