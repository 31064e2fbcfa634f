package app.providers.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for a String taken from the notification-tapped retry worker name and passed
 * through Preconditions.checkNotNullFromProvides.
 */
public final class SecondaryTextProvider implements Factory<String> {
  private final NotificationWorkerNames stringUtils;

  public SecondaryTextProvider(NotificationWorkerNames stringUtils) {
    this.stringUtils = stringUtils;
  }

  public static SecondaryTextProvider create(NotificationWorkerNames stringUtils) {
    return new SecondaryTextProvider(stringUtils);
  }

  /**
   * Reads the name on every call, so each get() resolves it again.
   */
  public static String resolve(NotificationWorkerNames stringUtils) {
    return Preconditions.checkNotNullFromProvides(stringUtils.getNotificationTappedRetryWorkerName());
  }

  @Override
  public String get() {
    return resolve(this.stringUtils);
  }
}
