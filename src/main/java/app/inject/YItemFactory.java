package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors.GlobalErrorHandler;
import errors.GlobalErrorReporter;
import javax.inject.Provider;

/**
 * Builds the GlobalErrorHandler from a GlobalErrorReporter; the reporter is resolved through its
 * provider on each get().
 */
public final class YItemFactory implements Factory<GlobalErrorHandler> {
  private final AppModule component;

  private final Provider<GlobalErrorReporter> provider;

  public YItemFactory(AppModule component, Provider<GlobalErrorReporter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static YItemFactory create(AppModule component,
      Provider<GlobalErrorReporter> provider) {
    return new YItemFactory(component, provider);
  }

  public static GlobalErrorHandler provideYItem(AppModule component,
      GlobalErrorReporter globalErrorReporter) {
    // The module must not return null; Preconditions.checkNotNullFromProvides rejects it at construction time.
    return Preconditions.checkNotNullFromProvides(component.provideGlobalErrorHandler(globalErrorReporter));
  }

  @Override
  public GlobalErrorHandler get() {
    return provideYItem(component, provider.get());
  }
}
