package app.di2;

import android.content.Context;
import app.config.ServiceUrls;
import app.defaults2.Defaults;
import app.defaults2.FileWriter;
import dagger.Module;
import dagger.Provides;
import java.io.File;
import javax.inject.Named;

/**
 * TEMPORARY: what the commerce service's client (app.di2.AppModule's) takes from app.inject.AppModule, with
 * AppModule's names and bodies (provideCacheDirectory, provideInputStreamFileWriter, provideProductCatalogUrl).
 * AppModule can't enter the component yet; when it does, this module goes.
 */
@Module
public final class CommerceServiceModule {

    private CommerceServiceModule() {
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
