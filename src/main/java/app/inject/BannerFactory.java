/*
 * Holds only a static method that passes an OrderInFlightBannerLauncher to
 * AppModule.provideOrderInFlightBannerFragment and rejects a null result. The class is abstract,
 * so it cannot be instantiated directly.
 */
package app.inject;

import app.fragment.callback.FragmentActionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerLauncher;

public abstract class BannerFactory implements Factory<FragmentActionListener> {
  public static FragmentActionListener provideBanner(AppModule component,
      OrderInFlightBannerLauncher launcher) {
    return Preconditions.checkNotNullFromProvides(component.provideOrderInFlightBannerFragment(launcher));
  }
}
