/*
 * Builds a FileWriter by giving the Defaults from the upstream Provider to
 * AppModule.provideInputStreamFileWriter. Each get() pulls the Defaults again and calls the
 * module, and the result is checked for null.
 */
package app.inject;

import app.defaults2.FileWriter;
import app.defaults2.Defaults;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultValuesProviderFactory implements Factory<FileWriter> {
  private final AppModule module;

  private final Provider<Defaults> provider;

  public DefaultValuesProviderFactory(AppModule module, Provider<Defaults> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DefaultValuesProviderFactory create(AppModule module, Provider<Defaults> provider) {
    return new DefaultValuesProviderFactory(module, provider);
  }

  public static FileWriter provide(AppModule module, Defaults defaults) {
    // Throws NullPointerException here if the module's FileWriter is null.
    return Preconditions.checkNotNullFromProvides(module.provideInputStreamFileWriter(defaults));
  }

  @Override
  public FileWriter get() {
    return provide(module, provider.get());
  }
}
