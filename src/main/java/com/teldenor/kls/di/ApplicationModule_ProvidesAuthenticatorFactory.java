/*
 * Supplies the KlsAuthenticator from ApplicationModule.INSTANCE.providesAuthenticator, which takes
 * no inputs. The OkHttp and Repository factories both accept a KlsAuthenticator of this type.
 */
package com.teldenor.kls.di;

import com.teldenor.kls.repository.KlsAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAuthenticatorFactory implements Factory<KlsAuthenticator> {
  @Override
  public KlsAuthenticator get() {
    return providesAuthenticator();
  }

  public static ApplicationModule_ProvidesAuthenticatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KlsAuthenticator providesAuthenticator() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesAuthenticator());
  }

  /**
   * The single factory is created the first time create is called and is reused afterwards.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvidesAuthenticatorFactory INSTANCE = new ApplicationModule_ProvidesAuthenticatorFactory();
  }
}
