/*
 * Lets Dagger construct PlayerViewModel from a SavedStateHandle provider and a Repository provider
 * held in final fields. get() resolves both and calls newInstance, which runs the constructor.
 */
package com.teldenor.kls.ui.players;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public PlayerViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlayerViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  /**
   * Static creation path that keeps the providers as given; only get() calls them.
   */
  public static PlayerViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new PlayerViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Also usable without a factory when both values are already at hand.
   */
  public static PlayerViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new PlayerViewModel(state, repo);
  }
}
