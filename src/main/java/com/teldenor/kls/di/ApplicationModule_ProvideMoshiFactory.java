/*
 * Returns the Moshi built by ApplicationModule.INSTANCE.provideMoshi. Because the factory needs no
 * inputs, create always hands out one shared factory instance.
 */
package com.teldenor.kls.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ApplicationModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMoshi());
  }

  /**
   * The JVM initialises this holder the first time create reads INSTANCE, and every later call
   * reuses that instance.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideMoshiFactory INSTANCE = new ApplicationModule_ProvideMoshiFactory();
  }
}
