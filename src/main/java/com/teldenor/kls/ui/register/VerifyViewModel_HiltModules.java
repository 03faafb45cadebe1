package com.teldenor.kls.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyViewModel_HiltModules {
  private VerifyViewModel_HiltModules() {
  }

  /**
   * Binds VerifyViewModel into the ViewModel map under its class key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyViewModel.class)
    public abstract ViewModel binds(VerifyViewModel vm);
  }

  /**
   * Marker entry for the same key, marking this view model as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyViewModel.class)
    public static boolean provide() {
      // Only the entry's presence counts; always true.
      return true;
    }
  }
}
