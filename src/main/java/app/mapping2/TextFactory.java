package app.mapping2;

import fl.d_2;

import vm.a_2;

/**
 * Builds a new ProductImageMapper on every get(); nothing here caches the instance.
 */
public final class TextFactory implements d_2<ProductImageMapper> {
  private final a_2<String> textProvider;

  public TextFactory(a_2<String> textProvider) {
    this.textProvider = textProvider;
  }

  public static TextFactory fromProvider(a_2<String> textProvider) {
    return new TextFactory(textProvider);
  }

  public static ProductImageMapper newInstance(String text) {
    return new ProductImageMapper(text);
  }

  @Override
  public ProductImageMapper get() {
    // The text provider is read on each call, so each mapper takes the value current at that
    // moment.
    return newInstance(textProvider.get());
  }
}
