/*
 * Registers TableViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps the TableViewModel class key to the built instance typed as ViewModel.
 * KeyModule, in the activity-retained component, adds the same class key to a key set, so the key
 * is known before any view model exists.
 */
package com.teldenor.kls.ui.table;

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

public final class TableViewModel_HiltModules {
  private TableViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TableViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key in the key set matters; true is a placeholder.
      return true;
    }
  }
}
