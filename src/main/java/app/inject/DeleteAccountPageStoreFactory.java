/*
 * Creates the DeleteAccountPageStore binding from DeleteAccountPageStorePrefs through
 * AppModule.provideShouldShowDeleteAccountPage. The prefs are drawn from the provider only when
 * get() runs.
 */
package app.inject;

import app.di.prefs.DeleteAccountPageStore;
import app.di.prefs.DeleteAccountPageStorePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteAccountPageStoreFactory implements Factory<DeleteAccountPageStore> {
  private final AppModule component;

  private final Provider<DeleteAccountPageStorePrefs> provider;

  public DeleteAccountPageStoreFactory(AppModule component, Provider<DeleteAccountPageStorePrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DeleteAccountPageStoreFactory create(AppModule component,
      Provider<DeleteAccountPageStorePrefs> provider) {
    return new DeleteAccountPageStoreFactory(component, provider);
  }

  public static DeleteAccountPageStore provideDeleteAccountPageStore(AppModule component,
      DeleteAccountPageStorePrefs prefs) {
    // A null store from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideShouldShowDeleteAccountPage(prefs));
  }

  @Override
  public DeleteAccountPageStore get() {
    // The factory caches nothing, so each get() goes through the module again.
    return provideDeleteAccountPageStore(component, provider.get());
  }
}
