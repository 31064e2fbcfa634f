/*
 * Supplies an AcceptRewardVouchersWorkManager by asking AppModule to build one from the
 * AcceptRewardVouchersWorkManagerImpl that an upstream Provider returns. The instance get() path
 * and the static provide path run the same logic, so code that already holds the implementation
 * can skip the Factory object.
 */
package app.inject;

import app.di.basket.AcceptRewardVouchersWorkManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rewards.AcceptRewardVouchersWorkManager;

public final class AcceptRewardVouchersWorkManagerProvider implements Factory<AcceptRewardVouchersWorkManager> {
  private final AppModule module;

  private final Provider<AcceptRewardVouchersWorkManagerImpl> provider;

  public AcceptRewardVouchersWorkManagerProvider(AppModule module, Provider<AcceptRewardVouchersWorkManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AcceptRewardVouchersWorkManagerProvider create(AppModule module, Provider<AcceptRewardVouchersWorkManagerImpl> provider) {
    return new AcceptRewardVouchersWorkManagerProvider(module, provider);
  }

  /**
   * A null result from module.provideAcceptRewardVouchersWorkManager throws NullPointerException
   * here instead of reaching the consumer.
   */
  public static AcceptRewardVouchersWorkManager provide(AppModule module, AcceptRewardVouchersWorkManagerImpl acceptRewardVouchersUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideAcceptRewardVouchersWorkManager(acceptRewardVouchersUseCase));
  }

  @Override
  public AcceptRewardVouchersWorkManager get() {
    return provide(module, provider.get());
  }
}
