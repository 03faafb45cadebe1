/*
 * Makes CalendarViewModel reachable through Hilt's view model lookup. BindsModule, installed in
 * the view model component, binds the injected CalendarViewModel into the qualified ViewModel map
 * under its class key, so a lookup by class yields an injected instance. KeyModule, installed in
 * the activity-retained component, adds that class key to a key set that is visible before any
 * view model component is created.
 */
package com.teldenor.kls.ui.calendar;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
