package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import json.JsonParser;

/**
 * Supplies the JsonParser from the module's provideMoshi; no other dependency is needed.
 */
public final class YNameFactory implements Factory<JsonParser> {
  private final AppModule component;

  public YNameFactory(AppModule component) {
    this.component = component;
  }

  public static YNameFactory create(AppModule component) {
    return new YNameFactory(component);
  }

  public static JsonParser provideYName(AppModule component) {
    // Preconditions.e rejects a null parser from the module.
    return Preconditions.e(component.provideMoshi());
  }

  @Override
  public JsonParser get() {
    return provideYName(component);
  }
}
