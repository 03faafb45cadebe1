package com.teldenor.kls.ui.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsDetailsViewModel_HiltModules {
  private NewsDetailsViewModel_HiltModules() {
  }

  /**
   * Binds NewsDetailsViewModel as a ViewModel map entry, keyed by its class, with a key that is
   * resolved only when looked up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsDetailsViewModel.class)
    public abstract ViewModel binds(NewsDetailsViewModel vm);
  }

  /**
   * Contributes true for NewsDetailsViewModel. Removing this entry drops the class from the
   * Boolean map while its BindsModule entry stays.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
