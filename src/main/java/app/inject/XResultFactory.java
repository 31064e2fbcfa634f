package app.inject;

import app.usecase.CountFlowUseCase;
import app.vouchers.ActiveVoucherCountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds a CountFlowUseCase from the module on every get(); nothing is cached
 * here, so any scoping is applied by whoever wraps this factory.
 */
public final class XResultFactory implements Factory<CountFlowUseCase> {
  private final AppModule component;

  private final Provider<ActiveVoucherCountUseCase> provider;

  public XResultFactory(AppModule component, Provider<ActiveVoucherCountUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static XResultFactory create(AppModule component,
      Provider<ActiveVoucherCountUseCase> provider) {
    return new XResultFactory(component, provider);
  }

  public static CountFlowUseCase provideXResult(AppModule component,
      ActiveVoucherCountUseCase activeVoucherCountUseCase) {
    // Preconditions.checkNotNullFromProvides rejects a null return from the module method, so a module that yields null
    // fails here rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(component.provideFeatureUseCase(activeVoucherCountUseCase));
  }

  @Override
  public CountFlowUseCase get() {
    return provideXResult(component, provider.get());
  }
}
