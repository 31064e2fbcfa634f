/*
 * Dagger factory that makes a new QrCodeNavigator on every get(), using the QR code activity
 * fetched from its provider. The static provide does the same for a caller that already holds the
 * activity.
 */
package app.di.screens;

import uk.co.renmerex.qrcodemodule.QRCodeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeProvider implements Factory<QrCodeNavigator> {
  private final Provider<QRCodeActivity> activityProvider;

  public QrCodeProvider(Provider<QRCodeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public QrCodeNavigator get() {
    return provide(activityProvider.get());
  }

  public static QrCodeProvider create(Provider<QRCodeActivity> activityProvider) {
    return new QrCodeProvider(activityProvider);
  }

  public static QrCodeNavigator provide(QRCodeActivity activity) {
    return new QrCodeNavigator(activity);
  }
}
