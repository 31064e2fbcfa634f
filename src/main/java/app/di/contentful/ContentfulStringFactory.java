/*
 * Dagger Factory that supplies the module's getVersionTag value as a String. It needs no other
 * dependency, and checkNotNull fails with a NullPointerException when that value is null.
 */
package app.di.contentful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentfulStringFactory implements Factory<String> {

  private final ContentfulModule module;

  public ContentfulStringFactory(final ContentfulModule module) {
    this.module = module;
  }

  public static ContentfulStringFactory create(final ContentfulModule module) {
    return new ContentfulStringFactory(module);
  }

  public static String provideStringValue(final ContentfulModule instance) {
    return Preconditions.checkNotNull(instance.getVersionTag());
  }

  @Override
  public String get() {
    return provideStringValue(module);
  }
}
