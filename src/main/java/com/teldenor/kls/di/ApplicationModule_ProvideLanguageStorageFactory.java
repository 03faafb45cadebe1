/*
 * Supplies a LanguageStorage by taking a SharedPrefsManager from its provider and passing it to
 * ApplicationModule.INSTANCE.provideLanguageStorage. The provider is stored at construction and is
 * only read once get is called, so nothing is built before then.
 */
package com.teldenor.kls.di;

import com.teldenor.kls.util.LanguageStorage;
import com.teldenor.kls.util.SharedPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageStorageFactory implements Factory<LanguageStorage> {
  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public ApplicationModule_ProvideLanguageStorageFactory(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
  }

  @Override
  public LanguageStorage get() {
    // Nothing is cached, so each call reads the provider again and runs the module method again.
    return provideLanguageStorage(sharedPrefsManagerProvider.get());
  }

  public static ApplicationModule_ProvideLanguageStorageFactory create(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    return new ApplicationModule_ProvideLanguageStorageFactory(sharedPrefsManagerProvider);
  }

  public static LanguageStorage provideLanguageStorage(SharedPrefsManager sharedPrefsManager) {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideLanguageStorage(sharedPrefsManager));
  }
}
