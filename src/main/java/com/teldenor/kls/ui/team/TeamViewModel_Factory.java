/*
 * Builds TeamViewModel when Dagger asks. The factory keeps providers for the saved state handle
 * and the repository. On each get() it asks both for a value and hands them to newInstance, which
 * calls the constructor. create() stores the providers without fetching from them.
 */
package com.teldenor.kls.ui.team;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public TeamViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TeamViewModel get() {
    // The providers are read only at this point, so each TeamViewModel gets their values at build
    // time.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static TeamViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new TeamViewModel_Factory(stateProvider, repoProvider);
  }

  public static TeamViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new TeamViewModel(state, repo);
  }
}
