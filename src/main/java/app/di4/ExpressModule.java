/*
 * Dagger module for the express code flow. A posted code goes from the worker factory to
 * ExpressJwtApi, which is BelnoVioCodeRepository, then to the Retrofit ExpressPointsApi, and
 * finally over the "express" OkHttpClient that carries the token interceptor. The enqueuer gets
 * the same worker name that the named String provider returns. No provider here is scoped, so
 * every injection builds a new object.
 */
package app.di4;

import javax.inject.Named;

import androidx.work.WorkManager;
import app.config.ServiceUrls;
import app.di.core.TokenInterceptor;
import app.express.qrcode.BelnoVioCodeRepository;
import app.network2.HttpClientRegistry;
import com.squareup.moshi.Moshi;
import dagger.Module;
import dagger.Provides;
import express.api.ExpressPointsApi;
import express.jwt.ExpressJwtApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorkEnqueuer;
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorker;

/**
 * The express scan's graph (the module the tree's app.di4 factories name): the points service, its
 * client and the code's work.
 */
@Module
public class ExpressModule {

    /** The tag of the express code's work. */
    @Provides
    @Named("expressWorkerName")
    String workerName() {
        // This is the binary name of the worker class, so the name always matches the class
        // without a separate constant to keep in step.
        return BelnoVioCodeWorker.class.getName();
    }

    @Provides
    @Named("express")
    OkHttpClient provideHttpClient(OkHttpClient.Builder builder, TokenInterceptor tokenInterceptor) {
        // addInterceptor changes the injected builder itself before the client is built.
        OkHttpClient client = builder.addInterceptor(tokenInterceptor).build();
        // This provider is unscoped, so every injection of the client adds another entry to the
        // registry's shared list.
        HttpClientRegistry.Companion.getClients().add(client);
        return client;
    }

    @Provides
    ExpressPointsApi provideBelnoVioApi(@Named("express") OkHttpClient client, ServiceUrls config, Moshi moshi) {
        // The RxJava3 call adapter lets the API's methods return Single, and the Moshi converter
        // parses the bodies.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ExpressPointsApi.class);
    }

    @Provides
    ExpressJwtApi bindBelnoVioService(BelnoVioCodeRepository gateway) {
        return gateway;
    }

    @Provides
    BelnoVioCodeWorkEnqueuer provideBelnoVioCodeWorkEnqueuer(javax.inject.Provider<WorkManager> workManager,
            @Named("expressWorkerName") String workerName) {
        return new BelnoVioCodeWorkEnqueuer(workManager, workerName);
    }

    @Provides
    BelnoVioCodeWorker.Factory provideBelnoVioCodeWorkerFactory(ExpressJwtApi expressJwtApi,
            belnovio.DeleteBelnoVioCode deleteBelnoVioCode) {
        return new BelnoVioCodeWorker.Factory(expressJwtApi, deleteBelnoVioCode);
    }
}
