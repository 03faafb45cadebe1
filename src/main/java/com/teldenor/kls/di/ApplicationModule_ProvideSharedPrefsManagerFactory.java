/*
 * Provides a SharedPrefsManager built from the Context its provider supplies, through
 * ApplicationModule.INSTANCE.provideSharedPrefsManager. The LanguageStorage factory takes a
 * SharedPrefsManager of this type as its input.
 */
package com.teldenor.kls.di;

import android.content.Context;

import com.teldenor.kls.util.SharedPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefsManagerFactory implements Factory<SharedPrefsManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPrefsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsManager get() {
    // The Context is fetched on each call, so the manager is only built when it is requested, not
    // when the factory is created.
    return provideSharedPrefsManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefsManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPrefsManagerFactory(contextProvider);
  }

  public static SharedPrefsManager provideSharedPrefsManager(Context context) {
    // Null results throw rather than reach the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSharedPrefsManager(context));
  }
}
