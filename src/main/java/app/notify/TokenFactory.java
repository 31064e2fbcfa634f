package app.notify;

import app.work.WorkManager;

import fl.c_2;

import fl.d_2;

import vm.a_2;

/**
 * Builds Token2 with deferred WorkManager and Preferences handles and an eagerly built
 * NotificationChannel2.
 */
public final class TokenFactory implements d_2<Token2> {
  private final a_2<WorkManager> contextProvider;

  private final a_2<Preferences> channelProvider;

  private final a_2<NotificationChannel2> settingsProvider;

  public TokenFactory(a_2<WorkManager> contextProvider, a_2<Preferences> channelProvider,
      a_2<NotificationChannel2> settingsProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TokenFactory fromProviders(a_2<WorkManager> contextProvider,
      a_2<Preferences> channelProvider,
      a_2<NotificationChannel2> settingsProvider) {
    return new TokenFactory(contextProvider, channelProvider, settingsProvider);
  }

  /**
   * The first two parameters are cl.a_2 handles, so Token2 decides when those dependencies are
   * created.
   */
  public static Token2 newInstance(cl.a_2<WorkManager> context, cl.a_2<Preferences> channel,
      NotificationChannel2 settings) {
    return new Token2(context, channel, settings);
  }

  @Override
  public Token2 get() {
    // Only the channel is built now; the work manager and preferences go through c_2.a and stay
    // unresolved.
    return newInstance(c_2.a(contextProvider), c_2.a(channelProvider), settingsProvider.get());
  }
}
