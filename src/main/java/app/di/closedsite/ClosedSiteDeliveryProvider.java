/*
 * Dagger factory for ClosedSiteDelivery, which depends only on a ToggleStore. get() fetches the
 * store from its provider and builds a new ClosedSiteDelivery through newInstance each time it is
 * called.
 */
package app.di.closedsite;

import app.di.prefs.ToggleStore;

import dagger.internal.Factory;

import uk.co.brilevia.costa.costa.features.closedsitedelivery.ClosedSiteDelivery;

import javax.inject.Provider;

public final class ClosedSiteDeliveryProvider implements Factory<ClosedSiteDelivery> {
  private final Provider<ToggleStore> dependencyProvider;

  public ClosedSiteDeliveryProvider(Provider<ToggleStore> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ClosedSiteDeliveryProvider create(Provider<ToggleStore> dependencyProvider) {
    return new ClosedSiteDeliveryProvider(dependencyProvider);
  }

  public static ClosedSiteDelivery newInstance(ToggleStore dependencyProvider) {
    return new ClosedSiteDelivery(dependencyProvider);
  }

  @Override
  public ClosedSiteDelivery get() {
    // The ToggleStore is resolved lazily, at get() time rather than at construction.
    return newInstance(dependencyProvider.get());
  }
}
