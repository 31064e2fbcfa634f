/*
 * Creates CupSizeValueFactory objects around the ImagePngFormatter returned by the stored
 * provider; create builds the factory and newInstance builds the product directly.
 */
package app.loyalty.inject;

import app.assets.ImagePngFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameServiceFactory implements Factory<CupSizeValueFactory> {
  private final Provider<ImagePngFormatter> assetReaderProvider;

  public GameServiceFactory(Provider<ImagePngFormatter> assetReaderProvider) {
    this.assetReaderProvider = assetReaderProvider;
  }

  /**
   * A new CupSizeValueFactory per call, built from a fresh provider lookup.
   */
  @Override
  public CupSizeValueFactory get() {
    return newInstance(assetReaderProvider.get());
  }

  public static GameServiceFactory create(Provider<ImagePngFormatter> assetReaderProvider) {
    return new GameServiceFactory(assetReaderProvider);
  }

  public static CupSizeValueFactory newInstance(ImagePngFormatter assetReader) {
    return new CupSizeValueFactory(assetReader);
  }
}
