package app.notify;

import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds Token2 with deferred WorkManager and Preferences handles and an eagerly built
 * NotificationChannel2.
 */
public final class TokenFactory implements Factory<Token2> {
  private final Provider<WorkManager> contextProvider;

  private final Provider<Preferences> channelProvider;

  private final Provider<NotificationChannel2> settingsProvider;

  public TokenFactory(Provider<WorkManager> contextProvider, Provider<Preferences> channelProvider,
      Provider<NotificationChannel2> settingsProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TokenFactory fromProviders(Provider<WorkManager> contextProvider,
      Provider<Preferences> channelProvider,
      Provider<NotificationChannel2> settingsProvider) {
    return new TokenFactory(contextProvider, channelProvider, settingsProvider);
  }

  /**
   * The first two parameters are dagger.Lazy handles, so Token2 decides when those dependencies are
   * created.
   */
  public static Token2 newInstance(dagger.Lazy<WorkManager> context, dagger.Lazy<Preferences> channel,
      NotificationChannel2 settings) {
    return new Token2(context, channel, settings);
  }

  @Override
  public Token2 get() {
    // Only the channel is built now; the work manager and preferences go through DoubleCheck.lazy and stay
    // unresolved.
    return newInstance(DoubleCheck.lazy(contextProvider), DoubleCheck.lazy(channelProvider), settingsProvider.get());
  }
}
