/*
 * Builds MatchViewModel when Dagger asks. The factory keeps providers for the saved state handle
 * and the repository, asks each for a value on every get(), and passes both to newInstance, which
 * calls the constructor. create() only stores the providers and fetches nothing.
 */
package com.teldenor.kls.ui.scores.match_details;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchViewModel_Factory implements Factory<MatchViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public MatchViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MatchViewModel get() {
    // Both providers are read here, at build time, so each MatchViewModel receives whatever they
    // return at that moment.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static MatchViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new MatchViewModel_Factory(stateProvider, repoProvider);
  }

  public static MatchViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new MatchViewModel(state, repo);
  }
}
