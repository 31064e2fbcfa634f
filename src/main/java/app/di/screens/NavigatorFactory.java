/*
 * Dagger factory that returns a new QrCodeOnboardingNavigator on every get(); the navigator takes
 * no dependencies. The factory itself is a single instance created lazily by the nested holder
 * class.
 */
package app.di.screens;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<QrCodeOnboardingNavigator> {
  @Override
  public QrCodeOnboardingNavigator get() {
    return createNavigator();
  }

  public static NavigatorFactory getInstance() {
    return NavigatorFactoryHolder.getInstance();
  }

  public static QrCodeOnboardingNavigator createNavigator() {
    return new QrCodeOnboardingNavigator();
  }

  private static final class NavigatorFactoryHolder {
    private static final NavigatorFactory INSTANCE = new NavigatorFactory();

    static NavigatorFactory getInstance() {
      return INSTANCE;
    }
  }
}
