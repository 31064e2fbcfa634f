package app.providers.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for a String taken from the notification preference worker name and passed
 * through Preconditions.checkNotNullFromProvides.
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
    return Preconditions.checkNotNullFromProvides(stringUtils.getNotificationPreferenceWorkerName());
  }

  @Override
  public String get() {
    return resolve(this.stringUtils);
  }
}
