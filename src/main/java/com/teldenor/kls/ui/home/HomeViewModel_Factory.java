/*
 * Builds HomeViewModel instances from a saved-state provider and a repository provider. get()
 * draws a value from each provider every time and hands both to newInstance, which invokes the
 * constructor with state first. No instance is kept, so two calls give two view models. create()
 * constructs the factory from the providers, and newInstance accepts ready objects.
 */
package com.teldenor.kls.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new HomeViewModel_Factory(stateProvider, repoProvider);
  }

  public static HomeViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new HomeViewModel(state, repo);
  }
}
