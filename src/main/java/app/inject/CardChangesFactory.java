/*
 * Produces an ObserveCardUseCase by pulling a DeferredCardObserver from its provider and passing
 * it to AppModule.provideCardChanges, failing fast on a null result.
 */
package app.inject;

import usecases.ObserveCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import loyalty.DeferredCardObserver;

public final class CardChangesFactory implements Factory<ObserveCardUseCase> {
  private final AppModule component;

  private final Provider<DeferredCardObserver> provider;

  public CardChangesFactory(AppModule component, Provider<DeferredCardObserver> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CardChangesFactory create(AppModule component,
      Provider<DeferredCardObserver> provider) {
    return new CardChangesFactory(component, provider);
  }

  public static ObserveCardUseCase provideCardChanges(AppModule component,
      DeferredCardObserver observer) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(component.provideCardChanges(observer));
  }

  @Override
  public ObserveCardUseCase get() {
    // The observer is looked up lazily on each call, after construction.
    return provideCardChanges(component, provider.get());
  }
}
