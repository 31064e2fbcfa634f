package app.obnotia.di;

import javax.inject.Singleton;

import akamai.errors.ResponseExceptionMapper;
import app.config.ServiceUrls;
import app.coroutines.CoroutineContextProvider;
import app.device.EmulatorAwareDeviceInfo;
import app.ixdenex.ObnoTiaCache;
import app.obnotia.ObnoTiaApi;
import app.obnotia.ObnoTiaRepository;
import app.offers.usecase.AcceptRewardVoucherUseCase;
import app.offers.usecase.GetObnoTiaUseCase;
import app.offers.usecase.PromotionActivationUseCase;
import app.offers.usecase.RefreshObnoTiaUseCase;
import app.offers.usecase.RefreshVouchersUseCase;
import app.offers.usecase.RequestRefreshOffersUseCaseImpl;
import app.offers2.AcceptVouchersRequestMapper;
import app.offers2.ThrowableToErrorMapper;
import app.offers3.ObnoTiaApiImpl;
import app.offers3.ObnoTiaService;
import app.offersstore.LastRefreshedInstant;
import app.timeprovider.TimeProvider;
import app.usecase2.ObservableUseCase;
import app.usecase2.RequestRefreshOffersUseCase;
import com.squareup.moshi.Moshi;
import dagger.Module;
import dagger.Provides;
import obnotia.mapper.ActiveDaysMapper;
import obnotia.mapper.ActiveHoursMapper;
import obnotia.mapper.ChannelMapper;
import obnotia.mapper.DigitalOfferMapper;
import obnotia.mapper.PromotionResponseMapper;
import obnotia.mapper.SubChannelMapper;
import obnotia.mapper.VoucherOfferMapper;
import obnotia.mapper.VoucherResponseMapper;
import okhttp3.OkHttpClient;
import pw.ObnoTiaRepoImpl;
import usecase.FlowUseCase;
import offers.rewards.GetRewardCountFlowUseCaseImpl;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.Unit;
import uk.co.brilevia.costa.costa.data.obnotia.db.ObnoTiaDatabase;
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker;
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorkerFactory;

/**
 * Temporary: Java copies, with the same names and bodies, of {@code ObnoTiaModule}'s offers client and
 * repository providers and of app.inject.AppModule's stored-offers and offers-refresh providers, beside
 * constructor providers of the classes they take (none has an injectable constructor; the tree's Dagger
 * factories, e.g. pw.ObnoTiaRepoImplFactory, show their inputs). ObnoTiaModule's own OkHttpClient (the token
 * and headers interceptors) is unqualified as app.di.payments.PaymentCardsModule's is, so the service takes
 * that one (it carries the token interceptor too).
 */
@Module
public final class ObnoTiaServiceModule {

    private ObnoTiaServiceModule() {
    }

    /**
     * One Retrofit service for offers, built on the client below so token and header interceptors
     * apply to every call.
     */
    @Provides
    @Singleton
    static ObnoTiaService provideObnoTiaService(OkHttpClient okClient, Moshi moshi, ServiceUrls baseUrls) {
        return new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(baseUrls.getBaseUrl())
                .client(okClient)
                .build()
                .create(ObnoTiaService.class);
    }

    @Provides
    static ObnoTiaRepository bindObnoTiaRepository(ObnoTiaRepoImpl obnoTiaRepo) {
        return obnoTiaRepo;
    }

    @Provides
    static ObnoTiaApi bindObnoTiaApi(ObnoTiaApiImpl obnoTiaApi) {
        return obnoTiaApi;
    }

    @Provides
    static ObnoTiaRepoImpl provideObnoTiaRepoImpl(ObnoTiaCache obnoTiaCache, ObnoTiaApi obnoTiaApi,
            PromotionActivationUseCase promotionActivationUseCase) {
        return new ObnoTiaRepoImpl(obnoTiaCache, obnoTiaApi, promotionActivationUseCase);
    }

    @Provides
    static ObnoTiaApiImpl provideObnoTiaApiImpl(ObnoTiaService service, ResponseExceptionMapper handleApiError,
            TimeProvider timeProvider, EmulatorAwareDeviceInfo botManager) {
        return new ObnoTiaApiImpl(service, handleApiError, timeProvider, botManager);
    }

    @Provides
    static PromotionActivationUseCase providePromotionActivationUseCase(ObnoTiaApi obnoTiaApi) {
        return new PromotionActivationUseCase(obnoTiaApi);
    }

    /** The offers tables (the database ObnoTiaDatabaseModule binds) and the mappers between them and the service. */
    @Provides
    static ObnoTiaCache provideObnoTiaCache(ObnoTiaDatabase obnoTiaDatabase, TimeProvider timeProvider) {
        return new ObnoTiaCache(new PromotionResponseMapper(), new VoucherResponseMapper(timeProvider),
                new DigitalOfferMapper(new ChannelMapper(), new SubChannelMapper(), new ActiveHoursMapper(),
                        new ActiveDaysMapper()),
                new VoucherOfferMapper(new ChannelMapper(), new SubChannelMapper(), new ActiveHoursMapper(),
                        new ActiveDaysMapper()),
                obnoTiaDatabase, timeProvider);
    }

    @Provides
    static ObservableUseCase provideGetStoredOffersFlowUseCase(GetObnoTiaUseCase getStoredOffersFlowUseCaseImpl) {
        return getStoredOffersFlowUseCaseImpl;
    }

    @Provides
    static GetObnoTiaUseCase provideGetObnoTiaUseCase(ObnoTiaRepository obnoTiaRepo) {
        return new GetObnoTiaUseCase(obnoTiaRepo);
    }

    @Provides
    static RequestRefreshOffersUseCase provideRequestRefreshOffersUseCase(
            RequestRefreshOffersUseCaseImpl requestRefreshOffersUseCaseImpl) {
        return requestRefreshOffersUseCaseImpl;
    }

    @Provides
    static RequestRefreshOffersUseCaseImpl provideRequestRefreshOffersUseCaseImpl(TimeProvider timeProvider,
            ObnoTiaRepository obnoTiaRepo, CoroutineContextProvider coroutineContextProvider,
            LastRefreshedInstant lastRefreshedInstant) {
        return new RequestRefreshOffersUseCaseImpl(timeProvider, new RefreshObnoTiaUseCase(obnoTiaRepo),
                new RefreshVouchersUseCase(obnoTiaRepo), coroutineContextProvider, lastRefreshedInstant);
    }

    /** The accept-vouchers worker's factory (its worker-map entry is in AndroidBindings), over the offers repository above. */
    @Provides
    static AcceptRewardVouchersWorker.Factory provideAcceptRewardVouchersWorkerFactory(ObnoTiaRepository obnoTiaRepo,
            CoroutineContextProvider coroutineContextProvider) {
        return AcceptRewardVouchersWorkerFactory.newInstance(
                new AcceptRewardVoucherUseCase(obnoTiaRepo, new AcceptVouchersRequestMapper(), coroutineContextProvider),
                coroutineContextProvider, new ThrowableToErrorMapper());
    }

    /** The rewards tab's reward count (HomeViewModel), over the offers repository above. */
    @Provides
    static FlowUseCase<Unit, Integer> provideRewardCount(ObnoTiaRepository obnoTiaRepo, TimeProvider timeProvider) {
        return new GetRewardCountFlowUseCaseImpl(obnoTiaRepo, timeProvider);
    }
}
