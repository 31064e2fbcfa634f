/*
 * Supplies the String from AppModule.getAppPackageName and rejects null with a
 * NullPointerException. The factory takes no dependency provider, and each get() calls the module
 * again.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFlagFactory implements Factory<String> {
  private final AppModule component;

  public StringFlagFactory(AppModule component) {
    this.component = component;
  }

  public static StringFlagFactory create(AppModule component) {
    return new StringFlagFactory(component);
  }

  public static String provideStringFlag(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.getAppPackageName());
  }

  @Override
  public String get() {
    return provideStringFlag(component);
  }
}
