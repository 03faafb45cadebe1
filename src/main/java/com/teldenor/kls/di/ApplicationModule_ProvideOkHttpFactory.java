/*
 * Builds an OkHttpClient from a Context and a KlsAuthenticator, each taken from its provider when
 * get runs, and hands both to ApplicationModule.INSTANCE.provideOkHttp. A caller that already
 * holds both inputs can use the static provideOkHttp and skip the providers.
 */
package com.teldenor.kls.di;

import android.content.Context;

import com.teldenor.kls.repository.KlsAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<KlsAuthenticator> authenticatorProvider;

  public ApplicationModule_ProvideOkHttpFactory(Provider<Context> contextProvider,
      Provider<KlsAuthenticator> authenticatorProvider) {
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in argument order, context first. Each call runs the module method
    // again rather than reusing an earlier client.
    return provideOkHttp(contextProvider.get(), authenticatorProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpFactory create(Provider<Context> contextProvider,
      Provider<KlsAuthenticator> authenticatorProvider) {
    return new ApplicationModule_ProvideOkHttpFactory(contextProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttp(Context context, KlsAuthenticator authenticator) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideOkHttp(context, authenticator));
  }
}
