/*
 * Dagger factory that builds a ProductImageMapper from a String supplied by a provider. get()
 * reads the string anew on each call, and newInstance passes it to the mapper constructor.
 */
package app.mapping2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextFactory implements Factory<ProductImageMapper> {
  private final Provider<String> textProvider;

  public TextFactory(Provider<String> textProvider) {
    this.textProvider = textProvider;
  }

  public static TextFactory fromProvider(Provider<String> textProvider) {
    return new TextFactory(textProvider);
  }

  public static ProductImageMapper newInstance(String text) {
    return new ProductImageMapper(text);
  }

  @Override
  public ProductImageMapper get() {
    return newInstance(textProvider.get());
  }
}
