/*
 * Builds TableViewModel for Dagger. The factory holds providers for the saved state handle and the
 * repository. Each get() asks both for a value and passes them to newInstance, which calls the
 * constructor. create() only wraps the providers.
 */
package com.teldenor.kls.ui.table;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableViewModel_Factory implements Factory<TableViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public TableViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TableViewModel get() {
    // State is passed first and repository second, the order the constructor takes them.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static TableViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new TableViewModel_Factory(stateProvider, repoProvider);
  }

  public static TableViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new TableViewModel(state, repo);
  }
}
