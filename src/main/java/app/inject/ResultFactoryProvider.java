/*
 * Builds a ResultFactory through AppModule.provideScanOptionsFactory, given the ScanOptionsInput
 * from the held Provider. The static provide contains the module call and the null check, and
 * get() supplies its input, so both steps repeat on each call.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import notifications2.ResultFactory;
import scanoptions.ScanOptionsInput;

public final class ResultFactoryProvider implements Factory<ResultFactory> {
  private final AppModule module;

  private final Provider<ScanOptionsInput> provider;

  public ResultFactoryProvider(AppModule module, Provider<ScanOptionsInput> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResultFactoryProvider create(AppModule module, Provider<ScanOptionsInput> provider) {
    return new ResultFactoryProvider(module, provider);
  }

  public static ResultFactory provide(AppModule module, ScanOptionsInput scanOptionsInput) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideScanOptionsFactory(scanOptionsInput));
  }

  @Override
  public ResultFactory get() {
    return provide(module, provider.get());
  }
}
