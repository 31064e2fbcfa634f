package app.basket.sideeffect;

/**
 * Builds a CheckoutGuardSideEffect, whose only dependency is a wp.i0_2, on every get() call.
 */
public final class SettingsFactory implements fl.d_2<CheckoutGuardSideEffect> {
  private final vm.a_2<wp.i0_2> settingsProvider;

  public SettingsFactory(vm.a_2<wp.i0_2> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(vm.a_2<wp.i0_2> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static CheckoutGuardSideEffect newInstance(wp.i0_2 settings) {
    return new CheckoutGuardSideEffect(settings);
  }

  @Override
  public CheckoutGuardSideEffect get() {
    // A new side effect is made each time; the provider is read per call.
    return newInstance(settingsProvider.get());
  }
}
