/*
 * Builds TeamStatisticsViewModel when Dagger asks for one. The factory keeps providers for the
 * saved state handle and the repository. Each get() pulls a value from both and passes them to
 * newInstance, which calls the constructor. create() stores the providers and fetches nothing yet.
 */
package com.teldenor.kls.ui.stats;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamStatisticsViewModel_Factory implements Factory<TeamStatisticsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public TeamStatisticsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TeamStatisticsViewModel get() {
    // The providers are read only here, at build time, so each instance gets what they return at
    // that moment.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static TeamStatisticsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new TeamStatisticsViewModel_Factory(stateProvider, repoProvider);
  }

  public static TeamStatisticsViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new TeamStatisticsViewModel(state, repo);
  }
}
