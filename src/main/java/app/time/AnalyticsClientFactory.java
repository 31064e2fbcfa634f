/*
 * Dagger factory producing an ElapsedSecondsCounter from an injected TimeProvider. get() resolves
 * the provider and forwards the result to newInstance, which calls the constructor.
 */
package app.time;

import app.timeprovider.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsClientFactory implements Factory<ElapsedSecondsCounter> {
  private final Provider<TimeProvider> helperProvider;

  public AnalyticsClientFactory(Provider<TimeProvider> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static AnalyticsClientFactory create(Provider<TimeProvider> helperProvider) {
    return new AnalyticsClientFactory(helperProvider);
  }

  public static ElapsedSecondsCounter newInstance(TimeProvider timerHelper) {
    return new ElapsedSecondsCounter(timerHelper);
  }

  @Override
  public ElapsedSecondsCounter get() {
    // Every call constructs a new ElapsedSecondsCounter around whatever TimeProvider the provider
    // returns at that moment.
    return newInstance(helperProvider.get());
  }
}
