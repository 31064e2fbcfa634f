/*
 * Binds StoreSelectionUseCase to what AppModule.provideIsSwitchingFromCollectPreorderToNowUseCase
 * returns for a PreOrderTimeSelectionUseCase obtained from the provider. The result is checked for
 * null.
 */
package app.inject;

import app.storefinder.PreOrderTimeSelectionUseCase;
import app.usecase.StoreSelectionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreSelectionUseCaseFactory implements Factory<StoreSelectionUseCase> {
  private final AppModule component;

  private final Provider<PreOrderTimeSelectionUseCase> provider;

  public StoreSelectionUseCaseFactory(AppModule component, Provider<PreOrderTimeSelectionUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static StoreSelectionUseCaseFactory create(AppModule component,
      Provider<PreOrderTimeSelectionUseCase> provider) {
    return new StoreSelectionUseCaseFactory(component, provider);
  }

  public static StoreSelectionUseCase provideStoreSelectionUseCase(AppModule component,
      PreOrderTimeSelectionUseCase useCase) {
    // A NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideIsSwitchingFromCollectPreorderToNowUseCase(useCase));
  }

  @Override
  public StoreSelectionUseCase get() {
    // Both the provider lookup and the module call repeat on each get().
    return provideStoreSelectionUseCase(component, provider.get());
  }
}
