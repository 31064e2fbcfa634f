package app.basket.sideeffect;

import app.cart2.Create3dsSessionUseCase;

/**
 * Builds a GetSecurePaymentChallengeUrlSideEffect on every get() call from the 3DS session use
 * case and a kotlinx.coroutines.CoroutineDispatcher.
 */
public final class ServiceBundleFactory implements dagger.internal.Factory<GetSecurePaymentChallengeUrlSideEffect> {
  private final javax.inject.Provider<Create3dsSessionUseCase> dataSourceProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ServiceBundleFactory(javax.inject.Provider<Create3dsSessionUseCase> dataSourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ServiceBundleFactory create(javax.inject.Provider<Create3dsSessionUseCase> dataSourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ServiceBundleFactory(dataSourceProvider, settingsProvider);
  }

  public static GetSecurePaymentChallengeUrlSideEffect newInstance(
      Create3dsSessionUseCase dataSource, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Argument order is fixed: the session use case first, then the kotlinx.coroutines.CoroutineDispatcher value.
    return new GetSecurePaymentChallengeUrlSideEffect(dataSource, settings);
  }

  @Override
  public GetSecurePaymentChallengeUrlSideEffect get() {
    // Both providers are read on each call, so no instance is reused.
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }
}
