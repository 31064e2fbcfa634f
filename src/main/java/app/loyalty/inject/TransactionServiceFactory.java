/*
 * Creates SugarShotValueFactory objects around the ImagePngFormatter the held provider returns;
 * create and newInstance follow the same shape as the other single-dependency factories in this
 * package.
 */
package app.loyalty.inject;

import app.assets.ImagePngFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionServiceFactory implements Factory<SugarShotValueFactory> {
  private final Provider<ImagePngFormatter> assetReaderProvider;

  public TransactionServiceFactory(Provider<ImagePngFormatter> assetReaderProvider) {
    this.assetReaderProvider = assetReaderProvider;
  }

  /**
   * Looks the provider up on each call and returns a new SugarShotValueFactory every time.
   */
  @Override
  public SugarShotValueFactory get() {
    return newInstance(assetReaderProvider.get());
  }

  public static TransactionServiceFactory create(Provider<ImagePngFormatter> assetReaderProvider) {
    return new TransactionServiceFactory(assetReaderProvider);
  }

  public static SugarShotValueFactory newInstance(ImagePngFormatter assetReader) {
    return new SugarShotValueFactory(assetReader);
  }
}
