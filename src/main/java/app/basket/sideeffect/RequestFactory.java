package app.basket.sideeffect;

import app.cart2.EatInCartStateProvider;

/**
 * Builds a ChangeEatInSideEffect on every get() call from the eat-in cart state provider and a
 * wp.i0_2.
 */
public final class RequestFactory implements fl.d_2<ChangeEatInSideEffect> {
  private final vm.a_2<EatInCartStateProvider> sourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public RequestFactory(vm.a_2<EatInCartStateProvider> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RequestFactory create(vm.a_2<EatInCartStateProvider> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new RequestFactory(sourceProvider, settingsProvider);
  }

  public static ChangeEatInSideEffect newInstance(EatInCartStateProvider source,
      wp.i0_2 settings) {
    // Order is fixed: the state provider first, then wp.i0_2.
    return new ChangeEatInSideEffect(source, settings);
  }

  @Override
  public ChangeEatInSideEffect get() {
    // Both providers are read per call.
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }
}
