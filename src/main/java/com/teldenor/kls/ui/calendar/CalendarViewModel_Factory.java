/*
 * Supplies CalendarViewModel objects to the dependency graph from a saved-state provider and a
 * repository provider. Each get() pulls one value from each provider and passes them to
 * newInstance, saved state first, which runs the constructor. Nothing is cached, so repeated calls
 * give distinct view models. create() builds the factory, and newInstance serves callers that
 * already hold both objects.
 */
package com.teldenor.kls.ui.calendar;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public CalendarViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CalendarViewModel get() {
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new CalendarViewModel_Factory(stateProvider, repoProvider);
  }

  public static CalendarViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new CalendarViewModel(state, repo);
  }
}
