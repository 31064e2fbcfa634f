package app.di.providers;

import tracking.TrackerFactory;

import fl.d_2;

import vm.a_2;

/**
 * Builds a UtmTracker from a TrackerFactory. A new tracker is created on each get.
 */
public final class UtmTrackerFactory implements d_2<UtmTracker> {
  private final a_2<TrackerFactory> trackerFactoryProvider;

  public UtmTrackerFactory(a_2<TrackerFactory> trackerFactoryProvider) {
    this.trackerFactoryProvider = trackerFactoryProvider;
  }

  public static UtmTrackerFactory create(a_2<TrackerFactory> trackerFactoryProvider) {
    return new UtmTrackerFactory(trackerFactoryProvider);
  }

  public static UtmTracker newInstance(TrackerFactory trackerFactory) {
    return new UtmTracker(trackerFactory);
  }

  @Override
  public UtmTracker get() {
    // The TrackerFactory is resolved per call. Any sharing depends on how that provider is scoped.
    return newInstance(trackerFactoryProvider.get());
  }
}
