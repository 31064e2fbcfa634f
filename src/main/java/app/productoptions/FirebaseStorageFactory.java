/*
 * Dagger factory that does no construction itself: get() resolves a base StorageReference and a
 * DrawableDensitySelector, and the injected value is whatever
 * DensityStorageResolver.INSTANCE.resolveDensityReference returns for those two inputs. This class
 * adds only the null check.
 */
package app.productoptions;

import app.offers.image.DrawableDensitySelector;
import com.google.firebase.storage.StorageReference;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a StorageReference derived from a provided StorageReference and a DrawableDensitySelector through
 * DensityStorageResolver.
 */
public final class FirebaseStorageFactory implements Factory<StorageReference> {
  private final Provider<StorageReference> storageProvider;

  /**
   * Holds a DrawableDensitySelector despite its name; it is the second argument to
   * resolveDensityReference.
   */
  private final Provider<DrawableDensitySelector> credentialsProvider;

  public FirebaseStorageFactory(Provider<StorageReference> storageProvider,
      Provider<DrawableDensitySelector> credentialsProvider) {
    this.storageProvider = storageProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static FirebaseStorageFactory create(Provider<StorageReference> storageProvider,
      Provider<DrawableDensitySelector> credentialsProvider) {
    return new FirebaseStorageFactory(storageProvider, credentialsProvider);
  }

  public static StorageReference provide(StorageReference storageProvider,
      DrawableDensitySelector credentialsProvider) {
    // A null result from the resolver becomes a NullPointerException at provision time, so null is
    // never handed to the caller.
    return Preconditions.checkNotNullFromProvides(DensityStorageResolver.INSTANCE.resolveDensityReference(storageProvider, credentialsProvider));
  }

  @Override
  public StorageReference get() {
    // Both inputs are resolved again on every call; nothing is cached.
    return provide(storageProvider.get(), credentialsProvider.get());
  }
}
