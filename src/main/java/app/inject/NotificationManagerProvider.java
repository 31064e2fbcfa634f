/*
 * Obtains the Android NotificationManager from AppModule.provideNotificationManager, given the
 * Context that the upstream Provider supplies. get() resolves the Context, calls the module and
 * rejects a null result, with no caching between calls.
 */
package app.inject;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerProvider implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> provider;

  public NotificationManagerProvider(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationManagerProvider create(AppModule module, Provider<Context> provider) {
    return new NotificationManagerProvider(module, provider);
  }

  public static NotificationManager provide(AppModule module, Context context) {
    // A null manager from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    return provide(module, provider.get());
  }
}
