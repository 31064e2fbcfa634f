package app.basket.sideeffect;

import app.cart2.CurrentCartStateUseCase;

/**
 * Builds a DisableBrarevelSideEffect on every get() call from the current cart state use case and
 * a wp.i0_2.
 */
public final class ObserverFactory implements fl.d_2<DisableBrarevelSideEffect> {
  private final vm.a_2<CurrentCartStateUseCase> sourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ObserverFactory(vm.a_2<CurrentCartStateUseCase> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ObserverFactory create(vm.a_2<CurrentCartStateUseCase> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ObserverFactory(sourceProvider, settingsProvider);
  }

  public static DisableBrarevelSideEffect newInstance(CurrentCartStateUseCase source,
      wp.i0_2 settings) {
    // Order is fixed: the use case first, then wp.i0_2.
    return new DisableBrarevelSideEffect(source, settings);
  }

  @Override
  public DisableBrarevelSideEffect get() {
    // Both providers are read per call.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
