package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for a String binding, taken from AppModule.provideBaseUrl().
 */
public final class BaseUrlProvider implements Factory<String> {
  private final AppModule module;

  public BaseUrlProvider(AppModule module) {
    this.module = module;
  }

  public static BaseUrlProvider create(AppModule module) {
    return new BaseUrlProvider(module);
  }

  /**
   * A null URL throws NullPointerException; an empty string passes unchecked.
   */
  public static String provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseUrl());
  }

  @Override
  public String get() {
    return provide(module);
  }
}
