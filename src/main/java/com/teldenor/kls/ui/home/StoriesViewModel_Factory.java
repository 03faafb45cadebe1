/*
 * Makes StoriesViewModel instances for the dependency graph from providers of saved state and the
 * repository. On each get() both providers are asked for a value, and newInstance passes them to
 * the constructor, saved state then repository. The factory stores only the providers, so every
 * call returns a fresh view model. create() is the static constructor used for wiring.
 */
package com.teldenor.kls.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public StoriesViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public StoriesViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static StoriesViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new StoriesViewModel_Factory(stateProvider, repoProvider);
  }

  public static StoriesViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new StoriesViewModel(state, repo);
  }
}
