/*
 * Makes EditProfileViewModel reachable through Hilt. The binds module maps the view model class to
 * the instance within the view model component. The key module adds a true entry for the same
 * class in the activity-retained component.
 */
package com.teldenor.kls.ui.profile;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileViewModel_HiltModules {
  /**
   * Only holds the two nested modules and cannot be instantiated.
   */
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry carries information only through its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
