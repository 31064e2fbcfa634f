package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

/**
 * Supplies the Moshi from the module's provideMoshi; no other dependency is needed.
 */
public final class YNameFactory implements Factory<Moshi> {
  private final AppModule component;

  public YNameFactory(AppModule component) {
    this.component = component;
  }

  public static YNameFactory create(AppModule component) {
    return new YNameFactory(component);
  }

  public static Moshi provideYName(AppModule component) {
    // Preconditions.checkNotNullFromProvides rejects a null parser from the module.
    return Preconditions.checkNotNullFromProvides(component.provideMoshi());
  }

  @Override
  public Moshi get() {
    return provideYName(component);
  }
}
