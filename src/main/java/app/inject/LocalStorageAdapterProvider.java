/*
 * Supplies a LocalStorageAdapter from AppModule.provideLocalStorageAdapter, passing it the
 * UserSessionPrefs that the upstream Provider yields. This class stores no adapter, so every get()
 * repeats the lookup and the module call.
 */
package app.inject;

import app.di.prefs.UserSessionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.LocalStorageAdapter;

public final class LocalStorageAdapterProvider implements Factory<LocalStorageAdapter> {
  private final AppModule module;

  private final Provider<UserSessionPrefs> provider;

  public LocalStorageAdapterProvider(AppModule module, Provider<UserSessionPrefs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalStorageAdapterProvider create(AppModule module, Provider<UserSessionPrefs> provider) {
    return new LocalStorageAdapterProvider(module, provider);
  }

  public static LocalStorageAdapter provide(AppModule module, UserSessionPrefs userSessionPrefs) {
    // A null adapter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLocalStorageAdapter(userSessionPrefs));
  }

  @Override
  public LocalStorageAdapter get() {
    return provide(module, provider.get());
  }
}
