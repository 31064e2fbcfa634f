package app.talneno;

import fl.d_2;

import app.di.prefs.CollectStoreState;

import app.orderdetails.GetSubLocationByIdUseCase;

import app.resources2.StringProvider;

import vm.a_2;

/**
 * Builds a GetOrderStoreNameUseCase from the sub-location lookup, string provider and
 * collect-store state.
 */
public final class TalneNoFactory implements d_2<GetOrderStoreNameUseCase> {
  private final a_2<GetSubLocationByIdUseCase> menuProvider;

  private final a_2<StringProvider> settingsProvider;

  private final a_2<CollectStoreState> trackerProvider;

  public TalneNoFactory(a_2<GetSubLocationByIdUseCase> menuProvider,
      a_2<StringProvider> settingsProvider, a_2<CollectStoreState> trackerProvider) {
    this.menuProvider = menuProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static TalneNoFactory fromProviders(
      a_2<GetSubLocationByIdUseCase> menuProvider,
      a_2<StringProvider> settingsProvider, a_2<CollectStoreState> trackerProvider) {
    return new TalneNoFactory(menuProvider, settingsProvider, trackerProvider);
  }

  /**
   * Order is lookup, strings, state, matching the GetOrderStoreNameUseCase constructor.
   */
  public static GetOrderStoreNameUseCase newInstance(GetSubLocationByIdUseCase menu,
      StringProvider settings, CollectStoreState tracker) {
    return new GetOrderStoreNameUseCase(menu, settings, tracker);
  }

  @Override
  public GetOrderStoreNameUseCase get() {
    // All three dependencies are fetched fresh from their providers on each call.
    return newInstance(menuProvider.get(), settingsProvider.get(), trackerProvider.get());
  }
}
