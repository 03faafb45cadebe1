/*
 * Produces OrganizationViewModel instances. The factory is built once with providers for
 * SavedStateHandle and Repository. Every get() asks each provider for a value and passes both to
 * newInstance, which invokes the constructor.
 */
package com.teldenor.kls.ui.organization;

import androidx.lifecycle.SavedStateHandle;

import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationViewModel_Factory implements Factory<OrganizationViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Repository> repoProvider;

  public OrganizationViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    this.stateProvider = stateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public OrganizationViewModel get() {
    // Nothing is cached here, so each get() returns a fresh OrganizationViewModel. Whether the
    // providers return fresh or shared values depends on their own bindings.
    return newInstance(stateProvider.get(), repoProvider.get());
  }

  public static OrganizationViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<Repository> repoProvider) {
    return new OrganizationViewModel_Factory(stateProvider, repoProvider);
  }

  public static OrganizationViewModel newInstance(SavedStateHandle state, Repository repo) {
    return new OrganizationViewModel(state, repo);
  }
}
