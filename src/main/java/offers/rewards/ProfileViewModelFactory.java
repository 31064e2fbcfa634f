/*
 * Dagger factory producing RequestRefreshOffersUseCase from a TimeProvider, a
 * RefreshObnoTiaUseCase and a CoroutineContextProvider. get() resolves the three providers in that
 * order and hands them to newInstance, which calls the constructor with the same order. The
 * TimeProvider is the app.time2 type.
 */
package offers.rewards;

import app.coroutines.CoroutineContextProvider;

import app.offers.usecase.RefreshObnoTiaUseCase;

import app.time2.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<RequestRefreshOffersUseCase> {
  /**
   * Supplies the TimeProvider, the first constructor argument.
   */
  private final Provider<TimeProvider> helperProvider;

  /**
   * Supplies the RefreshObnoTiaUseCase, the second constructor argument.
   */
  private final Provider<RefreshObnoTiaUseCase> dispatcherProvider;

  /**
   * Supplies the CoroutineContextProvider, the last constructor argument.
   */
  private final Provider<CoroutineContextProvider> repositoryProvider;

  public ProfileViewModelFactory(Provider<TimeProvider> helperProvider,
                                 Provider<RefreshObnoTiaUseCase> dispatcherProvider,
                                 Provider<CoroutineContextProvider> repositoryProvider) {
    this.helperProvider = helperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileViewModelFactory create(Provider<TimeProvider> helperProvider,
                                               Provider<RefreshObnoTiaUseCase> dispatcherProvider,
                                               Provider<CoroutineContextProvider> repositoryProvider) {
    return new ProfileViewModelFactory(helperProvider, dispatcherProvider, repositoryProvider);
  }

  public static RequestRefreshOffersUseCase newInstance(TimeProvider timeProvider,
                                                        RefreshObnoTiaUseCase refreshObnoTiaUseCase,
                                                        CoroutineContextProvider coroutineContextProvider) {
    return new RequestRefreshOffersUseCase(timeProvider, refreshObnoTiaUseCase, coroutineContextProvider);
  }

  @Override
  public RequestRefreshOffersUseCase get() {
    // Each call builds a new use case from whatever the providers return at that moment.
    return newInstance(helperProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
  }
}
