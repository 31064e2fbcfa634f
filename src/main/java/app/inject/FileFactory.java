/*
 * Supplies a java.io.File from AppModule.provideCacheDirectory, using a Context fetched from the
 * provider, and rejects a null result.
 */
package app.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

public final class FileFactory implements Factory<File> {
  private final AppModule component;

  private final Provider<Context> provider;

  public FileFactory(AppModule component, Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static FileFactory create(AppModule component, Provider<Context> provider) {
    return new FileFactory(component, provider);
  }

  public static File provideFile(AppModule component, Context context) {
    // If the module returns null, the call throws a NullPointerException rather than injecting a
    // null File.
    return Preconditions.checkNotNullFromProvides(component.provideCacheDirectory(context));
  }

  @Override
  public File get() {
    return provideFile(component, provider.get());
  }
}
