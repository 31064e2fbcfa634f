/*
 * Creates FlavourValueFactory objects, each built around the ImagePngFormatter that the held
 * provider returns; create builds the factory and newInstance builds the product directly.
 */
package app.loyalty.inject;

import app.assets.ImagePngFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardServiceFactory implements Factory<FlavourValueFactory> {
  private final Provider<ImagePngFormatter> assetReaderProvider;

  public CardServiceFactory(Provider<ImagePngFormatter> assetReaderProvider) {
    this.assetReaderProvider = assetReaderProvider;
  }

  /**
   * Every call does a fresh provider lookup and constructs a new FlavourValueFactory.
   */
  @Override
  public FlavourValueFactory get() {
    return newInstance(assetReaderProvider.get());
  }

  public static CardServiceFactory create(Provider<ImagePngFormatter> assetReaderProvider) {
    return new CardServiceFactory(assetReaderProvider);
  }

  public static FlavourValueFactory newInstance(ImagePngFormatter assetReader) {
    return new FlavourValueFactory(assetReader);
  }
}
