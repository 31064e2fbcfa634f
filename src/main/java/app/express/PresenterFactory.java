/*
 * Dagger factory whose get() resolves its two providers and forwards the results to the static
 * provide(). StoreFactory and DefaultCacheFactory in this package implement the matching Factory
 * types, and each of their get() calls builds a new decoder, so when they are passed here every
 * parser gets its own pair.
 */
package app.express;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a new ExpressBarcodeParser per get(), pairing an BelnoVioDecoder with a
 * ContactlessQrDecoder.
 */
public final class PresenterFactory implements Factory<ExpressBarcodeParser> {
  private final Provider<BelnoVioDecoder> sourceProvider;

  private final Provider<ContactlessQrDecoder> repositoryProvider;

  public PresenterFactory(Provider<BelnoVioDecoder> sourceProvider,
      Provider<ContactlessQrDecoder> repositoryProvider) {
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PresenterFactory create(Provider<BelnoVioDecoder> sourceProvider,
      Provider<ContactlessQrDecoder> repositoryProvider) {
    return new PresenterFactory(sourceProvider, repositoryProvider);
  }

  public static ExpressBarcodeParser provide(BelnoVioDecoder sourceProvider,
      ContactlessQrDecoder repositoryProvider) {
    return new ExpressBarcodeParser(sourceProvider, repositoryProvider);
  }

  @Override
  public ExpressBarcodeParser get() {
    // sourceProvider is resolved before repositoryProvider, in the order the parser constructor
    // takes them.
    return provide(sourceProvider.get(), repositoryProvider.get());
  }
}
