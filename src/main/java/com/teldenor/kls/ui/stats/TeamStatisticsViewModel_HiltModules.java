/*
 * Registers TeamStatisticsViewModel for Hilt's view-model lookup through two modules. BindsModule,
 * in the view-model component, puts the built TeamStatisticsViewModel into a map under its class
 * key as a ViewModel. KeyModule, in the activity-retained component, adds the same class key to a
 * key set.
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

public final class TeamStatisticsViewModel_HiltModules {
  private TeamStatisticsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamStatisticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamStatisticsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamStatisticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // True is a placeholder; only the class key joining the key set matters here.
      return true;
    }
  }
}
