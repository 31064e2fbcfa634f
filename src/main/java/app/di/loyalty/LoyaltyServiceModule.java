package app.di.loyalty;

import android.os.Build;

import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;

import javax.inject.Named;

import app.config.ServiceUrls;
import app.di.core.HeadersInterceptor;
import app.di.core.TokenInterceptor;
import app.loyalty.LoyaltyApi;
import app.loyalty2.LoyaltyApiImpl;
import app.network.ErrorVersionInterceptor;
import app.network2.HttpClientRegistry;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * TEMPORARY: the providers of {@link LoyaltyModule} (and the few of app.inject.AppModule they need) that the loyalty service calls need and that compile today, with
 * their names and bodies. LoyaltyModule cannot enter the build until its database, caches and
 * repositories do; when it does, the component lists it in place of this module.
 */
@Module
public final class LoyaltyServiceModule {

    private LoyaltyServiceModule() {
    }

    @Provides
    public static app.loyalty.api.LoyaltyApi provideLoyaltyService(
            @Named("loyalty") OkHttpClient okClient,
            Moshi moshi,
            ServiceUrls baseUrls
    ) {
        return new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrls.getBaseUrl())
                .client(okClient)
                .build()
                .create(app.loyalty.api.LoyaltyApi.class);
    }

    /** Interceptors run in the order added: token first, then headers, then the error-version check. */
    @Provides
    @Named("loyalty")
    public static OkHttpClient provideOkHttpClient(
            OkHttpClient.Builder okHttpClientBuilder,
            TokenInterceptor tokenInterceptor
    ) {
        OkHttpClient client = okHttpClientBuilder
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new HeadersInterceptor())
                .addInterceptor(new ErrorVersionInterceptor())
                .build();
        HttpClientRegistry.Companion.getClients().add(client);
        return client;
    }

    @Provides
    public static LoyaltyApi bindLoyaltyApi(LoyaltyApiImpl loyaltyApiImpl) {
        return loyaltyApiImpl;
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
