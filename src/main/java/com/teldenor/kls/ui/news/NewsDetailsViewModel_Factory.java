/*
 * Supplies NewsDetailsViewModel objects to Dagger from two injected providers, one for
 * SavedStateHandle and one for Repository. get() resolves both on each call, and the static
 * newInstance lets callers that already hold the values construct the ViewModel directly.
 */
package com.teldenor.kls.ui.news;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public NewsDetailsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  /**
   * Stores the providers unresolved, so no SavedStateHandle or Repository is fetched until get()
   * runs.
   */
  public static NewsDetailsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new NewsDetailsViewModel_Factory(stateProvider, repoProvider);
  }

  public static NewsDetailsViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new NewsDetailsViewModel(state, repo);
  }
}
