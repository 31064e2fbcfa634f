package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors2.DialogErrorHandler;
import errors2.GlobalErrorDisplayHelper;

/**
 * Static-only provider: there is no instance state, so callers pass the module and context
 * directly.
 */
public final class XHeaderFactory {
  public static GlobalErrorDisplayHelper provideXHeader(AppModule component,
      DialogErrorHandler globalErrorDisplayContext) {
    // A null from the module method is rejected by Preconditions.checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(component.provideGlobalErrorDisplayManager(globalErrorDisplayContext));
  }
}
