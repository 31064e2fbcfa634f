/*
 * Supplies PlatformClient from the no-argument AppModule.providePlatformClient, checking for null.
 * With no dependency provider, the factory holds only the module.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import platform.PlatformClient;

public final class PlatformClientFactory implements Factory<PlatformClient> {
  private final AppModule component;

  public PlatformClientFactory(AppModule component) {
    this.component = component;
  }

  public static PlatformClientFactory create(AppModule component) {
    return new PlatformClientFactory(component);
  }

  public static PlatformClient providePlatformClient(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.providePlatformClient());
  }

  @Override
  public PlatformClient get() {
    // Nothing is cached, so repeated calls call the module again.
    return providePlatformClient(component);
  }
}
