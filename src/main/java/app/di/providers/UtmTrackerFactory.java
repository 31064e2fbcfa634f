/*
 * Builds a UtmTracker from a TrackerFactory: get() resolves the Provider and newInstance wraps the
 * result in a new tracker. DeepLinkRouterFactory in this package takes a Provider of this tracker
 * type.
 */
package app.di.providers;

import tracking.TrackerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtmTrackerFactory implements Factory<UtmTracker> {
  private final Provider<TrackerFactory> trackerFactoryProvider;

  public UtmTrackerFactory(Provider<TrackerFactory> trackerFactoryProvider) {
    this.trackerFactoryProvider = trackerFactoryProvider;
  }

  public static UtmTrackerFactory create(Provider<TrackerFactory> trackerFactoryProvider) {
    return new UtmTrackerFactory(trackerFactoryProvider);
  }

  public static UtmTracker newInstance(TrackerFactory trackerFactory) {
    return new UtmTracker(trackerFactory);
  }

  @Override
  public UtmTracker get() {
    return newInstance(trackerFactoryProvider.get());
  }
}
