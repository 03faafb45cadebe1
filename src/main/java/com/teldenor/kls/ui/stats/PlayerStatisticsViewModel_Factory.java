/*
 * Builds PlayerStatisticsViewModel for Dagger. The factory holds providers for the saved state
 * handle and the repository. Each get() asks both for a value and hands them to newInstance, which
 * calls the constructor directly. create() only wraps the providers, so nothing is fetched until
 * get() runs.
 */
package com.teldenor.kls.ui.stats;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerStatisticsViewModel_Factory implements Factory<PlayerStatisticsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public PlayerStatisticsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlayerStatisticsViewModel get() {
    // State comes before repository here, matching the order newInstance and the constructor take
    // them.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static PlayerStatisticsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new PlayerStatisticsViewModel_Factory(stateProvider, repoProvider);
  }

  public static PlayerStatisticsViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new PlayerStatisticsViewModel(state, repo);
  }
}
