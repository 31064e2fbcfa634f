package app.di2;

import android.content.Context;
import api.CartRepository;
import app.basket3.CommerceRepository;
import app.commerce.CommerceApi;
import app.config.ServiceUrls;
import app.defaults2.Defaults;
import app.defaults2.FileWriter;
import app.di.core.HeadersInterceptor;
import app.di.core.TokenInterceptor;
import app.network2.HttpClientRegistry;
import app.providers.model.CacheControlInterceptor;
import com.squareup.moshi.Moshi;
import dagger.Module;
import dagger.Provides;
import java.io.File;
import javax.inject.Named;
import javax.inject.Singleton;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * TEMPORARY: the commerce service's client and repository, with the names and bodies of
 * app.di2.AppModule's providers (provideCommerceApi, provideMenuRepository, provideMenuStore,
 * provideMenuApi, provideCommerceService, provideOkHttpClient, provideHttpCache) and
 * app.inject.AppModule's (provideCacheDirectory, provideInputStreamFileWriter,
 * provideProductCatalogUrl). Neither Kotlin module can enter the component; when they do, it lists
 * them in place of this one. The repository's interface is api.CartRepository (AppModule's
 * commerceapi.CartRepository).
 */
@Module
public final class CommerceServiceModule {

    private CommerceServiceModule() {
    }

    @Singleton
    @Provides
    static CartRepository provideCommerceApi(CommerceRepository commerceApiImpl) {
        return commerceApiImpl;
    }

    @Singleton
    @Provides
    static app.api.ApiService provideMenuRepository(app.auth.StoreRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    @Provides
    static app.cache2.StoreGroupCache provideMenuStore(app.cache2.StoreGroupCacheDb cache) {
        return cache;
    }

    @Singleton
    @Provides
    static app.auth.StoreRepository provideMenuApi(app.auth.StoreRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    @Provides
    static CommerceApi provideCommerceService(
            @Named("commerce") OkHttpClient okClient,
            Moshi moshi,
            ServiceUrls baseUrls
    ) {
        return new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(baseUrls.getBaseUrl())
                .client(okClient)
                .build()
                .create(CommerceApi.class);
    }

    /**
     * The token interceptor runs before the header interceptor. The network interceptor sits
     * behind the cache, so it sees only real network traffic and can change cache headers before a
     * response is stored. Each client built here is also added to the registry.
     */
    @Singleton
    @Provides
    @Named("commerce")
    static OkHttpClient provideOkHttpClient(
            OkHttpClient.Builder okHttpClientBuilder,
            TokenInterceptor tokenInterceptor,
            CacheControlInterceptor menuCacheNetworkInterceptor,
            Cache cache
    ) {
        OkHttpClient client = okHttpClientBuilder
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new HeadersInterceptor())
                .addNetworkInterceptor(menuCacheNetworkInterceptor)
                .cache(cache)
                .build();
        HttpClientRegistry.Companion.getClients().add(client);
        return client;
    }

    @Provides
    @Singleton
    static Cache provideHttpCache(File file) {
        return new Cache(file, 10 * 1024 * 1024L);
    }

    /**
     * The system may delete the cache directory's contents when storage is low, so only data that
     * can be rebuilt should be kept there.
     */
    @Provides
    static File provideCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    @Provides
    static FileWriter provideInputStreamFileWriter(Defaults inputStreamFileWriter) {
        return inputStreamFileWriter;
    }

    @Provides
    @Named("productCatalogUrl")
    static String provideProductCatalogUrl(ServiceUrls baseUrls) {
        return baseUrls.getBaseUrl() + "collect/media/catalog/product";
    }
}
