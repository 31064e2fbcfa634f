/*
 * Dagger factory for a String read from FirebaseConfig.instance.stringOne on every get, with no
 * value cached here.
 */
package app.firebase.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderOne implements Factory<String> {
    private static final class InstanceHolder {
        private static final StringProviderOne INSTANCE = new StringProviderOne();
    }

    public static StringProviderOne getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideValue() {
        // A null from stringOne fails here with a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(FirebaseConfig.instance.stringOne());
    }

    @Override
    public String get() {
        return provideValue();
    }
}
