/*
 * Registers ScoresViewModel for Hilt's view-model lookup in two parts. BindsModule, in the
 * view-model component, puts the built ScoresViewModel into a map under its class key. KeyModule,
 * in the activity-retained component, adds the same class key to a key set, so the key is known
 * without building the view model.
 */
package com.teldenor.kls.ui.scores;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoresViewModel_HiltModules {
  private ScoresViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScoresViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScoresViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScoresViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no information; only the class key entering the key set matters.
      return true;
    }
  }
}
