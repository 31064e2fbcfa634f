package app.di.providers;

import fl.d_2;

import vm.a_2;

/**
 * Builds a DeepLinkRouter from a handler provider and a tracker provider. Nothing is cached
 * between calls.
 */
public final class DeepLinkRouterFactory implements d_2<DeepLinkRouter> {
  private final a_2<DeepLinkHandler> deepLinkHandlerProvider;

  private final a_2<UtmTracker> utmTrackerProvider;

  public DeepLinkRouterFactory(a_2<DeepLinkHandler> deepLinkHandlerProvider,
      a_2<UtmTracker> utmTrackerProvider) {
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.utmTrackerProvider = utmTrackerProvider;
  }

  public static DeepLinkRouterFactory create(a_2<DeepLinkHandler> deepLinkHandlerProvider,
      a_2<UtmTracker> utmTrackerProvider) {
    return new DeepLinkRouterFactory(deepLinkHandlerProvider, utmTrackerProvider);
  }

  public static DeepLinkRouter newInstance(DeepLinkHandler deepLinkHandler,
      UtmTracker utmTracker) {
    return new DeepLinkRouter(deepLinkHandler, utmTracker);
  }

  @Override
  public DeepLinkRouter get() {
    // The handler is resolved before the tracker on every call.
    return newInstance(deepLinkHandlerProvider.get(), utmTrackerProvider.get());
  }
}
