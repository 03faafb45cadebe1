package com.teldenor.kls.ui.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayersViewModel_HiltModules {
  private PlayersViewModel_HiltModules() {
  }

  /**
   * Registers PlayersViewModel under its own class key. It does not collide with PlayerViewModel
   * because the keys are different classes.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayersViewModel.class)
    public abstract ViewModel binds(PlayersViewModel vm);
  }

  /**
   * Contributes the constant true flag for PlayersViewModel. Only the key's presence in the map
   * matters.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
