/*
 * Dagger factory that exposes a GlobalErrorHandler by passing the GlobalErrorHandlerImpl from its
 * provider to the module's provideGlobalErrorHandler. Every get() resolves the implementation
 * again and asks the module for the result.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors2.GlobalErrorHandler;
import app.errors.GlobalErrorHandlerImpl;
import javax.inject.Provider;

public final class YItemFactory implements Factory<GlobalErrorHandler> {
  private final AppModule component;

  /**
   * Supplies the concrete implementation that the module turns into the GlobalErrorHandler type.
   */
  private final Provider<GlobalErrorHandlerImpl> provider;

  public YItemFactory(AppModule component, Provider<GlobalErrorHandlerImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static YItemFactory create(AppModule component,
      Provider<GlobalErrorHandlerImpl> provider) {
    return new YItemFactory(component, provider);
  }

  public static GlobalErrorHandler provideYItem(AppModule component,
      GlobalErrorHandlerImpl globalErrorReporter) {
    // The module must not return null; Preconditions.checkNotNullFromProvides rejects it at construction time.
    return Preconditions.checkNotNullFromProvides(component.provideGlobalErrorHandler(globalErrorReporter));
  }

  @Override
  public GlobalErrorHandler get() {
    return provideYItem(component, provider.get());
  }
}
