package app.basket.sideeffect;

import app.cart2.ChangeItemQuantityUseCase;

/**
 * Builds a ChangeQuantitySideEffect on every get() call from the quantity use case and a wp.i0_2.
 */
public final class ValidatorFactory implements fl.d_2<ChangeQuantitySideEffect> {
  private final vm.a_2<ChangeItemQuantityUseCase> sourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ValidatorFactory(vm.a_2<ChangeItemQuantityUseCase> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ValidatorFactory create(vm.a_2<ChangeItemQuantityUseCase> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ValidatorFactory(sourceProvider, settingsProvider);
  }

  public static ChangeQuantitySideEffect newInstance(ChangeItemQuantityUseCase source,
      wp.i0_2 settings) {
    // Order is fixed: the use case first, then wp.i0_2.
    return new ChangeQuantitySideEffect(source, settings);
  }

  @Override
  public ChangeQuantitySideEffect get() {
    // Both providers are read per call, so no instance is reused.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
