/*
 * Exposes AppModule.getBuildVariant as a String binding. Unlike most factories here, the value is
 * returned as is, without checkNotNullFromProvides.
 */
package app.inject;

import dagger.internal.Factory;

public final class StringFactory implements Factory<String> {
  private final AppModule component;

  public StringFactory(AppModule component) {
    this.component = component;
  }

  public static StringFactory create(AppModule component) {
    return new StringFactory(component);
  }

  public static String provideString(AppModule component) {
    return component.getBuildVariant();
  }

  @Override
  public String get() {
    return provideString(component);
  }
}
