/*
 * Dagger factory for a String taken from FirebaseConfig.instance.stringThree each time get or
 * provideValue runs.
 */
package app.firebase.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderThree implements Factory<String> {
    private static final class InstanceHolder {
        private static final StringProviderThree INSTANCE = new StringProviderThree();
    }

    public static StringProviderThree getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideValue() {
        // A null result from stringThree is turned into a NullPointerException at this point
        // rather than reaching the injected class.
        return Preconditions.checkNotNullFromProvides(FirebaseConfig.instance.stringThree());
    }

    @Override
    public String get() {
        return provideValue();
    }
}
