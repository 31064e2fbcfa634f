/*
 * Supplies the Class returned by AppModule.getNotificationInteractionActivityClass and fails with
 * NullPointerException if the module yields null. The module is asked again on each get().
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassProvider implements Factory<Class<?>> {
  private final AppModule module;

  public ClassProvider(AppModule module) {
    this.module = module;
  }

  public static ClassProvider create(AppModule module) {
    return new ClassProvider(module);
  }

  public static Class<?> provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.getNotificationInteractionActivityClass());
  }

  @Override
  public Class<?> get() {
    return provide(module);
  }
}
