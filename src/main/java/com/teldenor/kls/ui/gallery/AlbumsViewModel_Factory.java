/*
 * Creates AlbumsViewModel instances for injection from providers of saved state and the
 * repository. Each get() fetches both values again and forwards them to newInstance, which calls
 * the constructor with state before repository. The factory holds no view model, so every call
 * gives a separate instance. create() wires the two providers in, in the same order as the
 * constructor.
 */
package com.teldenor.kls.ui.gallery;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumsViewModel_Factory implements Factory<AlbumsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public AlbumsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AlbumsViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static AlbumsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new AlbumsViewModel_Factory(stateProvider, repoProvider);
  }

  public static AlbumsViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new AlbumsViewModel(state, repo);
  }
}
