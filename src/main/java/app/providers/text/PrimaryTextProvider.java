package app.providers.text;

import dagger.internal.Factory;
import fl.g_2;

/**
 * Dagger factory for a String taken from the notification preference worker name and passed
 * through g_2.e.
 */
public final class PrimaryTextProvider implements Factory<String> {
  private final NotificationWorkerNames stringUtils;

  public PrimaryTextProvider(NotificationWorkerNames stringUtils) {
    this.stringUtils = stringUtils;
  }

  public static PrimaryTextProvider create(NotificationWorkerNames stringUtils) {
    return new PrimaryTextProvider(stringUtils);
  }

  /**
   * Reads the name on every call, so nothing is cached between get() calls.
   */
  public static String resolve(NotificationWorkerNames stringUtils) {
    return g_2.e(stringUtils.getNotificationPreferenceWorkerName());
  }

  @Override
  public String get() {
    return resolve(this.stringUtils);
  }
}
