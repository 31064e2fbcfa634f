/*
 * Dagger factory that builds RewardCountUseCase from an ObnoTiaRepository and a TimeProvider. It
 * resolves both providers on each get() and passes them to newInstance. The TimeProvider here is
 * the app.time2 type, not the app.timeprovider one used by other factories.
 */
package offers.rewards;

import app.obnotia.ObnoTiaRepository;

import app.time2.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileModelFactory implements Factory<RewardCountUseCase> {
  /**
   * Supplies the ObnoTiaRepository, passed under the parameter name offersRepository.
   */
  private final Provider<ObnoTiaRepository> helperProvider;

  /**
   * Supplies the app.time2 TimeProvider, the second constructor argument.
   */
  private final Provider<TimeProvider> clientProvider;

  public ProfileModelFactory(Provider<ObnoTiaRepository> helperProvider,
                             Provider<TimeProvider> clientProvider) {
    this.helperProvider = helperProvider;
    this.clientProvider = clientProvider;
  }

  public static ProfileModelFactory create(Provider<ObnoTiaRepository> helperProvider,
                                           Provider<TimeProvider> clientProvider) {
    return new ProfileModelFactory(helperProvider, clientProvider);
  }

  public static RewardCountUseCase newInstance(ObnoTiaRepository offersRepository,
                                               TimeProvider timeProvider) {
    return new RewardCountUseCase(offersRepository, timeProvider);
  }

  @Override
  public RewardCountUseCase get() {
    // Both providers are resolved on every call, so the use case is constructed again each time.
    return newInstance(helperProvider.get(), clientProvider.get());
  }
}
