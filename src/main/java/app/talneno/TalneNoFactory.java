/*
 * Builds GetOrderStoreNameUseCase objects for Dagger from three providers: a sub-location lookup
 * use case, a StringProvider and a CollectStoreState. get() resolves all three on each call and
 * passes them through newInstance to the use case constructor, so every call returns a new use
 * case.
 */
package app.talneno;

import dagger.internal.Factory;

import app.di.prefs.CollectStoreState;

import app.orderdetails.GetSubLocationByIdUseCase;

import app.resources2.StringProvider;

import javax.inject.Provider;

public final class TalneNoFactory implements Factory<GetOrderStoreNameUseCase> {
  private final Provider<GetSubLocationByIdUseCase> menuProvider;

  private final Provider<StringProvider> settingsProvider;

  /**
   * The field name does not match its type: it holds the CollectStoreState provider, which goes
   * third to the constructor.
   */
  private final Provider<CollectStoreState> trackerProvider;

  public TalneNoFactory(Provider<GetSubLocationByIdUseCase> menuProvider,
      Provider<StringProvider> settingsProvider, Provider<CollectStoreState> trackerProvider) {
    this.menuProvider = menuProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static TalneNoFactory fromProviders(
      Provider<GetSubLocationByIdUseCase> menuProvider,
      Provider<StringProvider> settingsProvider, Provider<CollectStoreState> trackerProvider) {
    return new TalneNoFactory(menuProvider, settingsProvider, trackerProvider);
  }

  public static GetOrderStoreNameUseCase newInstance(GetSubLocationByIdUseCase menu,
      StringProvider settings, CollectStoreState tracker) {
    return new GetOrderStoreNameUseCase(menu, settings, tracker);
  }

  @Override
  public GetOrderStoreNameUseCase get() {
    return newInstance(menuProvider.get(), settingsProvider.get(), trackerProvider.get());
  }
}
