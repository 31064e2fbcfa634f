/*
 * Exposes AppModule.getDefaultPageSize as an Integer binding. The primitive int cannot be null, so
 * no check is applied, and get() boxes it.
 */
package app.inject;

import dagger.internal.Factory;

public final class IntegerFactory implements Factory<Integer> {
  private final AppModule component;

  public IntegerFactory(AppModule component) {
    this.component = component;
  }

  public static IntegerFactory create(AppModule component) {
    return new IntegerFactory(component);
  }

  public static int provideInteger(AppModule component) {
    return component.getDefaultPageSize();
  }

  @Override
  public Integer get() {
    return provideInteger(component);
  }
}
