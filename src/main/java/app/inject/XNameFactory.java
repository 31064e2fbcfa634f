/*
 * Dagger factory that supplies the String from the module's getDeviceModel and rejects a null
 * value. It needs no other dependency, and each get() asks the module again.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XNameFactory implements Factory<String> {
  private final AppModule component;

  public XNameFactory(AppModule component) {
    this.component = component;
  }

  public static XNameFactory create(AppModule component) {
    return new XNameFactory(component);
  }

  public static String provideXName(AppModule component) {
    // Preconditions.checkNotNullFromProvides turns a null device model into an immediate failure.
    return Preconditions.checkNotNullFromProvides(component.getDeviceModel());
  }

  @Override
  public String get() {
    return provideXName(component);
  }
}
