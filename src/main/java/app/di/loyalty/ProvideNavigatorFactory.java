/*
 * Supplies a ForceRefreshCardUseCase by passing a ClearStoredCardUseCase to
 * LoyaltyModule.bindForceRefreshCardUseCase. get() resolves the clear use case from its provider
 * and calls the static provideNavigator. provideNavigator throws a NullPointerException through
 * Dagger's Preconditions when the module returns null. Only the module and provider are kept, so
 * each get() repeats the whole call.
 */
package app.di.loyalty;

import usecases.ForceRefreshCardUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import loyalty.ClearStoredCardUseCase;

public final class ProvideNavigatorFactory implements Factory<ForceRefreshCardUseCase> {
  private final LoyaltyModule module;

  private final Provider<ClearStoredCardUseCase> clearStoredCardUseCaseProvider;

  public ProvideNavigatorFactory(
      LoyaltyModule module, Provider<ClearStoredCardUseCase> clearStoredCardUseCaseProvider) {
    this.module = module;
    this.clearStoredCardUseCaseProvider = clearStoredCardUseCaseProvider;
  }

  public static ProvideNavigatorFactory create(
      LoyaltyModule module,
      Provider<ClearStoredCardUseCase> clearStoredCardUseCaseProvider) {
    return new ProvideNavigatorFactory(module, clearStoredCardUseCaseProvider);
  }

  /**
   * Takes the use case already resolved, so it can be called without a factory or provider.
   */
  public static ForceRefreshCardUseCase provideNavigator(
      LoyaltyModule instance, ClearStoredCardUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindForceRefreshCardUseCase(useCase));
  }

  @Override
  public ForceRefreshCardUseCase get() {
    return provideNavigator(module, clearStoredCardUseCaseProvider.get());
  }
}
