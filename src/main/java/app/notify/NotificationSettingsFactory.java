/*
 * Dagger factory for NotificationSettings, which has no constructor arguments. The nested holder
 * creates one factory on first use and fromHolder returns it, while get() and newInstance each
 * make a new settings object.
 */
package app.notify;

import dagger.internal.Factory;

public final class NotificationSettingsFactory implements Factory<NotificationSettings> {
  @Override
  public NotificationSettings get() {
    return newInstance();
  }

  public static NotificationSettingsFactory fromHolder() {
    return NotificationSettingsHolder.getInstance();
  }

  public static NotificationSettings newInstance() {
    return new NotificationSettings();
  }

  private static final class NotificationSettingsHolder {
    private static final NotificationSettingsFactory INSTANCE = new NotificationSettingsFactory();

    static NotificationSettingsFactory getInstance() {
      return INSTANCE;
    }
  }
}
