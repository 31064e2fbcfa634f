/*
 * Builds UserSessionStorage by passing UserSessionPrefs from the provider to
 * AppModule.provideLocalStorageBinding and rejecting a null result.
 */
package app.inject;

import app.di.prefs.UserSessionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.UserSessionStorage;

public final class UserSessionStorageFactory implements Factory<UserSessionStorage> {
  private final AppModule component;

  private final Provider<UserSessionPrefs> provider;

  public UserSessionStorageFactory(AppModule component, Provider<UserSessionPrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static UserSessionStorageFactory create(AppModule component, Provider<UserSessionPrefs> provider) {
    return new UserSessionStorageFactory(component, provider);
  }

  public static UserSessionStorage provideUserSessionStorage(AppModule component, UserSessionPrefs prefs) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideLocalStorageBinding(prefs));
  }

  @Override
  public UserSessionStorage get() {
    // The prefs are resolved on each call, so the factory holds only the module and the provider.
    return provideUserSessionStorage(component, provider.get());
  }
}
