package app.inject;

import app.di.prefs.ContactlessDeepLinkPrefs;
import app.di.prefs.ContactlessDeepLinkUsedStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the contactless deep-link storage; the prefs dependency is fetched from its provider
 * each time get() runs.
 */
public final class XConfigFactory implements Factory<ContactlessDeepLinkUsedStorage> {
  private final AppModule component;

  private final Provider<ContactlessDeepLinkPrefs> provider;

  public XConfigFactory(AppModule component, Provider<ContactlessDeepLinkPrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static XConfigFactory create(AppModule component,
      Provider<ContactlessDeepLinkPrefs> provider) {
    return new XConfigFactory(component, provider);
  }

  public static ContactlessDeepLinkUsedStorage provideXConfig(AppModule component,
      ContactlessDeepLinkPrefs contactlessDeepLinkPrefs) {
    // A null storage from the module fails here via Preconditions.checkNotNullFromProvides instead of surfacing later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(component.provideContactlessDeepLinkUsedStorage(contactlessDeepLinkPrefs));
  }

  @Override
  public ContactlessDeepLinkUsedStorage get() {
    return provideXConfig(component, provider.get());
  }
}
