/*
 * Dagger factory for the Long returned by the module's getContentfulCacheDurationMillis.
 */
package app.inject;

import dagger.internal.Factory;

public final class YLongFactory implements Factory<Long> {
  private final AppModule component;

  public YLongFactory(AppModule component) {
    this.component = component;
  }

  public static YLongFactory create(AppModule component) {
    return new YLongFactory(component);
  }

  public static long provideYLong(AppModule component) {
    return component.getContentfulCacheDurationMillis();
  }

  @Override
  public Long get() {
    // The primitive long is boxed to fit Factory<Long>; a primitive can't be null, so no null
    // check is applied.
    return provideYLong(component);
  }
}
