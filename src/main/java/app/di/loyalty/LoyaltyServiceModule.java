package app.di.loyalty;

import android.os.Build;

import androidx.annotation.Nullable;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * TEMPORARY: the providers of app.inject.AppModule that the loyalty service calls need (the device names), with
 * their names and bodies, beside the emulator header no module provides. When AppModule enters the component,
 * only the emulator header stays.
 */
@Module
public final class LoyaltyServiceModule {

    private LoyaltyServiceModule() {
    }

    @Provides
    @Named("deviceManufacturer")
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Provides
    @Named("deviceModel")
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    @Provides
    @Named("deviceHardware")
    public static String getDeviceHardware() {
        return Build.HARDWARE;
    }

    /** The code names no emulator header value: an emulator sends an empty "X-Akamai-Bot" header. */
    @Provides
    @Nullable
    @Named("emulatorHeaderValue")
    public static String provideEmulatorHeaderValue() {
        return null;
    }
}
