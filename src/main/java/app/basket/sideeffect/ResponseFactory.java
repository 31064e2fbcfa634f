package app.basket.sideeffect;

/**
 * Builds a ResetSideEffect, whose only dependency is a wp.i0_2, on every get() call.
 */
public final class ResponseFactory implements fl.d_2<ResetSideEffect> {
  private final vm.a_2<wp.i0_2> settingsProvider;

  public ResponseFactory(vm.a_2<wp.i0_2> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ResponseFactory create(vm.a_2<wp.i0_2> settingsProvider) {
    return new ResponseFactory(settingsProvider);
  }

  public static ResetSideEffect newInstance(wp.i0_2 settings) {
    return new ResetSideEffect(settings);
  }

  @Override
  public ResetSideEffect get() {
    // The provider is read per call, so no instance is shared.
    return newInstance(settingsProvider.get());
  }
}
