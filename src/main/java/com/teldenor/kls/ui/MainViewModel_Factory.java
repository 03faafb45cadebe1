/*
 * Builds MainViewModel instances for the dependency graph from three providers. get() asks each
 * provider for a value and passes them to newInstance in constructor order: saved state,
 * repository, language storage. Because newInstance always calls the constructor, every get()
 * returns a new view model. create() is the static way to wire the factory.
 */
package com.teldenor.kls.ui;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;
import com.teldenor.kls.util.LanguageStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<LanguageStorage> languageStorageProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider, Provider<LanguageStorage> languageStorageProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
    this.languageStorageProvider = languageStorageProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are queried on every call, so whether two view models share a repository or
    // language storage depends on how those providers are scoped, not on this factory.
    return newInstance(stateProvider.get(), repoProvider.get(), languageStorageProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider, Provider<LanguageStorage> languageStorageProvider) {
    return new MainViewModel_Factory(stateProvider, repoProvider, languageStorageProvider);
  }

  public static MainViewModel newInstance(SavedStateHandle state, Repository repo,
      LanguageStorage languageStorage) {
    return new MainViewModel(state, repo, languageStorage);
  }
}
