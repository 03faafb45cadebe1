/*
 * Supplies PlayersViewModel to Dagger. Each get() draws a SavedStateHandle and a Repository from
 * the providers given at construction and passes them, state first, to the PlayersViewModel
 * constructor via newInstance.
 */
package com.teldenor.kls.ui.players;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayersViewModel_Factory implements Factory<PlayersViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  /**
   * The public constructor and create() are equivalent; both just store the two providers.
   */
  public PlayersViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlayersViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static PlayersViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new PlayersViewModel_Factory(stateProvider, repoProvider);
  }

  public static PlayersViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new PlayersViewModel(state, repo);
  }
}
