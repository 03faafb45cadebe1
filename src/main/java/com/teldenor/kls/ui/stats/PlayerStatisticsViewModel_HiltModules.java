/*
 * Registers PlayerStatisticsViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, maps the PlayerStatisticsViewModel class key to the built instance typed
 * as ViewModel. KeyModule, installed in the activity-retained component, adds the same class key
 * to a key set, so lookup can see the key without building anything.
 */
package com.teldenor.kls.ui.stats;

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

public final class PlayerStatisticsViewModel_HiltModules {
  private PlayerStatisticsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayerStatisticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerStatisticsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerStatisticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is never meaningful; the class key is what the key set records.
      return true;
    }
  }
}
