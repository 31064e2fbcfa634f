/*
 * Builds a DeepLinkRouter from a DeepLinkHandler and a UtmTracker, the types produced by
 * DeepLinkHandlerFactory and UtmTrackerFactory in this package. get() resolves both Providers and
 * constructs a new router on each call.
 */
package app.di.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRouterFactory implements Factory<DeepLinkRouter> {
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<UtmTracker> utmTrackerProvider;

  public DeepLinkRouterFactory(Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<UtmTracker> utmTrackerProvider) {
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.utmTrackerProvider = utmTrackerProvider;
  }

  public static DeepLinkRouterFactory create(Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<UtmTracker> utmTrackerProvider) {
    return new DeepLinkRouterFactory(deepLinkHandlerProvider, utmTrackerProvider);
  }

  public static DeepLinkRouter newInstance(DeepLinkHandler deepLinkHandler,
      UtmTracker utmTracker) {
    return new DeepLinkRouter(deepLinkHandler, utmTracker);
  }

  @Override
  public DeepLinkRouter get() {
    // Resolving the handler Provider here can in turn resolve all eight of the handler's
    // dependencies when that Provider builds a new handler.
    return newInstance(deepLinkHandlerProvider.get(), utmTrackerProvider.get());
  }
}
