/*
 * Dagger factory that hands out the remote config object made by FirebaseConfig's companion; get
 * and provideValue call createRemoteConfig every time, with no caching here.
 */
package app.firebase.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider implements Factory<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
    private static final class InstanceHolder {
        private static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();
    }

    public static RemoteConfigProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideValue() {
        // checkNotNullFromProvides throws a NullPointerException if createRemoteConfig returns
        // null.
        return Preconditions.checkNotNullFromProvides(FirebaseConfig.Companion.createRemoteConfig());
    }

    @Override
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
        return provideValue();
    }
}
