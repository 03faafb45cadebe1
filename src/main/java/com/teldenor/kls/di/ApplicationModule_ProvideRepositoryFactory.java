/*
 * Assembles a Repository from a Retrofit, an ApiService and a KlsAuthenticator, takes each from
 * its provider, and passes all three to ApplicationModule.INSTANCE.provideRepository. The
 * providers are only held from construction, so no dependency is resolved until the first get.
 */
package com.teldenor.kls.di;

import com.teldenor.kls.repository.ApiService;
import com.teldenor.kls.repository.KlsAuthenticator;
import com.teldenor.kls.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<KlsAuthenticator> authProvider;

  public ApplicationModule_ProvideRepositoryFactory(Provider<Retrofit> retrofitProvider,
      Provider<ApiService> apiProvider, Provider<KlsAuthenticator> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Repository get() {
    // The providers are read in the order retrofit, api, auth, which matches the parameter order
    // of provideRepository. Each call resolves all three again and does not reuse an earlier
    // Repository.
    return provideRepository(retrofitProvider.get(), apiProvider.get(), authProvider.get());
  }

  public static ApplicationModule_ProvideRepositoryFactory create(
      Provider<Retrofit> retrofitProvider, Provider<ApiService> apiProvider,
      Provider<KlsAuthenticator> authProvider) {
    return new ApplicationModule_ProvideRepositoryFactory(retrofitProvider, apiProvider, authProvider);
  }

  public static Repository provideRepository(Retrofit retrofit, ApiService api,
      KlsAuthenticator auth) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRepository(retrofit, api, auth));
  }
}
