/*
 * Dagger factory for a String read from FirebaseConfig.instance.stringTwo on every get, with
 * nothing cached here.
 */
package app.firebase.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderTwo implements Factory<String> {
    private static final class InstanceHolder {
        private static final StringProviderTwo INSTANCE = new StringProviderTwo();
    }

    public static StringProviderTwo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideValue() {
        // checkNotNullFromProvides makes a null from stringTwo fail with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(FirebaseConfig.instance.stringTwo());
    }

    @Override
    public String get() {
        return provideValue();
    }
}
