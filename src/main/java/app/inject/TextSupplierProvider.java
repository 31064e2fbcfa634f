/*
 * Builds a TextSupplier through AppModule.provideGetFirstNameUseCase from the LocalStorageReader
 * that the held Provider returns. Every get() repeats the lookup and the module call, and a null
 * result is rejected.
 */
package app.inject;

import app.di.basket4.LocalStorageReader;
import app.text2.TextSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TextSupplierProvider implements Factory<TextSupplier> {
  private final AppModule module;

  private final Provider<LocalStorageReader> provider;

  public TextSupplierProvider(AppModule module, Provider<LocalStorageReader> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TextSupplierProvider create(AppModule module, Provider<LocalStorageReader> provider) {
    return new TextSupplierProvider(module, provider);
  }

  public static TextSupplier provide(AppModule module, LocalStorageReader localStorageReader) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideGetFirstNameUseCase(localStorageReader));
  }

  @Override
  public TextSupplier get() {
    return provide(module, provider.get());
  }
}
