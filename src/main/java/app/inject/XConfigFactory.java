/*
 * Dagger factory that gets a ContactlessDeepLinkStore from the AppModule's
 * provideContactlessDeepLinkUsedStorage and feeds it ContactlessDeepLinkPreferences resolved from
 * the provider. Each get() calls the module again, so any reuse of instances is up to the module
 * or the component.
 */
package app.inject;

import app.di.prefs.ContactlessDeepLinkPreferences;
import app.di.prefs.ContactlessDeepLinkStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class XConfigFactory implements Factory<ContactlessDeepLinkStore> {
  /**
   * Module instance whose provider method does the construction; the factory keeps it for its
   * whole life.
   */
  private final AppModule component;

  private final Provider<ContactlessDeepLinkPreferences> provider;

  public XConfigFactory(AppModule component, Provider<ContactlessDeepLinkPreferences> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static XConfigFactory create(AppModule component,
      Provider<ContactlessDeepLinkPreferences> provider) {
    return new XConfigFactory(component, provider);
  }

  public static ContactlessDeepLinkStore provideXConfig(AppModule component,
      ContactlessDeepLinkPreferences contactlessDeepLinkPrefs) {
    // A null storage from the module fails here via Preconditions.checkNotNullFromProvides instead of surfacing later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(component.provideContactlessDeepLinkUsedStorage(contactlessDeepLinkPrefs));
  }

  @Override
  public ContactlessDeepLinkStore get() {
    // The preferences are resolved first, then passed to the module method together with the held
    // module.
    return provideXConfig(component, provider.get());
  }
}
