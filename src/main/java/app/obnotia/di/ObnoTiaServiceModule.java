/*
 * A Dagger module of static providers that build the offers classes by hand. The cache is
 * assembled from a fresh set of mappers and the database. The API implementation wraps the service
 * with error mapping, time and device info. The repository combines the cache, the API and the
 * promotion-activation use case. The use case and worker-factory providers all take the
 * ObnoTiaRepository interface, so they use whatever binding supplies it. No provider here carries
 * a scope, so Dagger calls each one for every injection unless a scoped binding wraps it.
 */
package app.obnotia.di;

import akamai.errors.ResponseExceptionMapper;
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
import pw.ObnoTiaRepoImpl;
import usecase.FlowUseCase;
import offers.rewards.GetRewardCountFlowUseCaseImpl;
import kotlin.Unit;
import uk.co.brilevia.costa.costa.data.obnotia.db.ObnoTiaDatabase;
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker;
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorkerFactory;

/**
 * Constructor providers of the classes {@code ObnoTiaModule}'s offers repository and service binding take
 * (none has an injectable constructor; the tree's Dagger factories, e.g. pw.ObnoTiaRepoImplFactory, show their
 * inputs), and of those app.inject.AppModule's stored-offers and offers-refresh providers take.
 */
@Module
public final class ObnoTiaServiceModule {

    /**
     * Private and empty because Dagger calls the static providers without an instance, so the
     * module is never created.
     */
    private ObnoTiaServiceModule() {
    }

    /**
     * Takes the ObnoTiaApi interface rather than ObnoTiaApiImpl, so this repository talks to
     * whichever API that binding supplies.
     */
    @Provides
    static ObnoTiaRepoImpl provideObnoTiaRepoImpl(ObnoTiaCache obnoTiaCache, ObnoTiaApi obnoTiaApi,
            PromotionActivationUseCase promotionActivationUseCase) {
        return new ObnoTiaRepoImpl(obnoTiaCache, obnoTiaApi, promotionActivationUseCase);
    }

    /**
     * Provides the concrete class. The interface the other providers take is a separate binding.
     */
    @Provides
    static ObnoTiaApiImpl provideObnoTiaApiImpl(ObnoTiaService service, ResponseExceptionMapper handleApiError,
            TimeProvider timeProvider, EmulatorAwareDeviceInfo botManager) {
        return new ObnoTiaApiImpl(service, handleApiError, timeProvider, botManager);
    }

    /**
     * Also depends only on the API interface. The repository above receives this use case and the
     * API from their own bindings.
     */
    @Provides
    static PromotionActivationUseCase providePromotionActivationUseCase(ObnoTiaApi obnoTiaApi) {
        return new PromotionActivationUseCase(obnoTiaApi);
    }

    /** The offers tables (the database ObnoTiaDatabaseModule binds) and the mappers between them and the service. */
    @Provides
    static ObnoTiaCache provideObnoTiaCache(ObnoTiaDatabase obnoTiaDatabase, TimeProvider timeProvider) {
        // ChannelMapper, SubChannelMapper, ActiveHoursMapper and ActiveDaysMapper are each created
        // twice, once for the digital-offer mapper and once for the voucher-offer mapper, so the
        // two share no mapper instances. The voucher response mapper and the cache get the same
        // TimeProvider.
        return new ObnoTiaCache(new PromotionResponseMapper(), new VoucherResponseMapper(timeProvider),
                new DigitalOfferMapper(new ChannelMapper(), new SubChannelMapper(), new ActiveHoursMapper(),
                        new ActiveDaysMapper()),
                new VoucherOfferMapper(new ChannelMapper(), new SubChannelMapper(), new ActiveHoursMapper(),
                        new ActiveDaysMapper()),
                obnoTiaDatabase, timeProvider);
    }

    /**
     * A plain wrapper over the repository interface.
     */
    @Provides
    static GetObnoTiaUseCase provideGetObnoTiaUseCase(ObnoTiaRepository obnoTiaRepo) {
        return new GetObnoTiaUseCase(obnoTiaRepo);
    }

    @Provides
    static RequestRefreshOffersUseCaseImpl provideRequestRefreshOffersUseCaseImpl(TimeProvider timeProvider,
            ObnoTiaRepository obnoTiaRepo, CoroutineContextProvider coroutineContextProvider,
            LastRefreshedInstant lastRefreshedInstant) {
        // The offers and voucher refresh use cases are created here over the same repository
        // rather than injected, so these instances belong to this use case alone.
        return new RequestRefreshOffersUseCaseImpl(timeProvider, new RefreshObnoTiaUseCase(obnoTiaRepo),
                new RefreshVouchersUseCase(obnoTiaRepo), coroutineContextProvider, lastRefreshedInstant);
    }

    /** The accept-vouchers worker's factory (its worker-map entry is in AndroidBindings), over the offers repository above. */
    @Provides
    static AcceptRewardVouchersWorker.Factory provideAcceptRewardVouchersWorkerFactory(ObnoTiaRepository obnoTiaRepo,
            CoroutineContextProvider coroutineContextProvider) {
        // A new accept use case, request mapper and error mapper are built for each factory. The
        // coroutine context provider goes both to the use case and to the factory.
        return AcceptRewardVouchersWorkerFactory.newInstance(
                new AcceptRewardVoucherUseCase(obnoTiaRepo, new AcceptVouchersRequestMapper(), coroutineContextProvider),
                coroutineContextProvider, new ThrowableToErrorMapper());
    }

    /** The rewards tab's reward count (HomeViewModel), over the offers repository above. */
    @Provides
    static FlowUseCase<Unit, Integer> provideRewardCount(ObnoTiaRepository obnoTiaRepo, TimeProvider timeProvider) {
        // Integer is the Java view of the count. The flow reads from the repository and the
        // current time.
        return new GetRewardCountFlowUseCaseImpl(obnoTiaRepo, timeProvider);
    }
}
