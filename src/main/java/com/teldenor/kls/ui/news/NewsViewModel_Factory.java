/*
 * Creates NewsViewModel for Dagger. On each get() call it takes one SavedStateHandle and one
 * Repository from the stored providers and hands them to the constructor through newInstance.
 */
package com.teldenor.kls.ui.news;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public NewsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new NewsViewModel_Factory(stateProvider, repoProvider);
  }

  /**
   * Argument order mirrors the NewsViewModel constructor, with state first and repository second,
   * so changing that constructor means changing this call.
   */
  public static NewsViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new NewsViewModel(state, repo);
  }
}
