package app.productoptions;

import app.offers.image.DrawableDensitySelector;
import com.google.firebase.storage.d_2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a d_2 derived from a provided d_2 and a DrawableDensitySelector through
 * DensityStorageResolver.
 */
public final class FirebaseStorageFactory implements Factory<d_2> {
  private final Provider<d_2> storageProvider;

  private final Provider<DrawableDensitySelector> credentialsProvider;

  public FirebaseStorageFactory(Provider<d_2> storageProvider,
      Provider<DrawableDensitySelector> credentialsProvider) {
    this.storageProvider = storageProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static FirebaseStorageFactory create(Provider<d_2> storageProvider,
      Provider<DrawableDensitySelector> credentialsProvider) {
    return new FirebaseStorageFactory(storageProvider, credentialsProvider);
  }

  public static d_2 provide(d_2 storageProvider,
      DrawableDensitySelector credentialsProvider) {
    // A null from resolveDensityReference fails here with an exception instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(DensityStorageResolver.INSTANCE.resolveDensityReference(storageProvider, credentialsProvider));
  }

  @Override
  public d_2 get() {
    // Both inputs are resolved per call, so each result reflects the current selector.
    return provide(storageProvider.get(), credentialsProvider.get());
  }
}
