/*
 * Publishes AppModule.getAppVersionName as a String binding, reading the module on each get() and
 * throwing NullPointerException if the value is null.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
  private final AppModule module;

  public StringProvider(AppModule module) {
    this.module = module;
  }

  public static StringProvider create(AppModule module) {
    return new StringProvider(module);
  }

  public static String provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAppVersionName());
  }

  @Override
  public String get() {
    return provide(module);
  }
}
