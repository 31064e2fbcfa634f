/*
 * Builds a MenuViewModelFactory from an analytics tracker and a list of items given by the caller.
 * createSession fetches the tracker from the provider again on each call, while newSession takes
 * both values directly.
 */
package app.customisation.categories;

import analytics.CompositeAnalyticsTracker;

import javax.inject.Provider;

import java.util.List;

public final class SessionProvider {
  private final Provider<CompositeAnalyticsTracker> provider;

  public SessionProvider(Provider<CompositeAnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static SessionProvider create(Provider<CompositeAnalyticsTracker> provider) {
    return new SessionProvider(provider);
  }

  public static MenuViewModelFactory newSession(CompositeAnalyticsTracker compositeAnalyticsTracker,
      List<? extends MenuItemAdapter.MenuItem> initialBasketItems) {
    return new MenuViewModelFactory(compositeAnalyticsTracker, initialBasketItems);
  }

  public MenuViewModelFactory createSession(List<? extends MenuItemAdapter.MenuItem> initialBasketItems) {
    return newSession(provider.get(), initialBasketItems);
  }
}
