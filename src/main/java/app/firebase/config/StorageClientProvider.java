/*
 * Dagger factory for the storage reference from FirebaseConfig's companion; each get delegates to
 * provideValue, which calls getStorageReference anew.
 */
package app.firebase.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageClientProvider implements Factory<com.google.firebase.storage.StorageReference> {
    /**
     * The holder class delays creating the single factory instance until getInstance is first
     * called.
     */
    private static final class InstanceHolder {
        private static final StorageClientProvider INSTANCE = new StorageClientProvider();
    }

    public static StorageClientProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static com.google.firebase.storage.StorageReference provideValue() {
        return Preconditions.checkNotNullFromProvides(FirebaseConfig.Companion.getStorageReference());
    }

    @Override
    public com.google.firebase.storage.StorageReference get() {
        return provideValue();
    }
}
