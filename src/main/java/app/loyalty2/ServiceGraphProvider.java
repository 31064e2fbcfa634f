/*
 * Builds LoyaltyApiImpl from nine dependencies: the LoyaltyApi, the user session store, device
 * info, a response exception mapper, four mappers for transactions, games, cards and referral
 * codes, and the profiling permission storage. All nine are held as providers. get() resolves the
 * first eight in order and wraps the ninth in a lazy handle, so the storage provider is not called
 * when LoyaltyApiImpl is created.
 */
package app.loyalty2;

import app.device.EmulatorAwareDeviceInfo;
import app.di.prefs.ProfilingPermissionStorage;
import app.di.prefs.UserSessionStore;
import akamai.errors.ResponseExceptionMapper;
import app.loyalty.api.LoyaltyApi;
import app.loyalty.mapping.CardMapper;
import app.loyalty.mapping.GameMapper;
import app.loyalty.mapping.ReferralCodeMapper;
import app.loyalty.mapping.TransactionMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceGraphProvider implements Factory<LoyaltyApiImpl> {
    /**
     * Supplies the LoyaltyApi that newInstance passes on under the parameter name loyaltyService.
     */
    private final Provider<LoyaltyApi> loyaltyApiProvider;
    private final Provider<UserSessionStore> userSessionStoreProvider;
    private final Provider<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider;
    private final Provider<ResponseExceptionMapper> responseExceptionMapperProvider;
    private final Provider<TransactionMapper> transactionMapperProvider;
    private final Provider<GameMapper> gameMapperProvider;
    private final Provider<CardMapper> cardMapperProvider;
    private final Provider<ReferralCodeMapper> referralCodeMapperProvider;
    /**
     * Unlike the other eight fields, this provider is never called by get() itself; it is handed
     * whole to DoubleCheck.lazy.
     */
    private final Provider<ProfilingPermissionStorage> profilingPermissionStorageProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public ServiceGraphProvider(Provider<LoyaltyApi> loyaltyApiProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider, Provider<ResponseExceptionMapper> responseExceptionMapperProvider, Provider<TransactionMapper> transactionMapperProvider, Provider<GameMapper> gameMapperProvider, Provider<CardMapper> cardMapperProvider, Provider<ReferralCodeMapper> referralCodeMapperProvider, Provider<ProfilingPermissionStorage> profilingPermissionStorageProvider) {
        this.loyaltyApiProvider = loyaltyApiProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.emulatorAwareDeviceInfoProvider = emulatorAwareDeviceInfoProvider;
        this.responseExceptionMapperProvider = responseExceptionMapperProvider;
        this.transactionMapperProvider = transactionMapperProvider;
        this.gameMapperProvider = gameMapperProvider;
        this.cardMapperProvider = cardMapperProvider;
        this.referralCodeMapperProvider = referralCodeMapperProvider;
        this.profilingPermissionStorageProvider = profilingPermissionStorageProvider;
    }

    public static ServiceGraphProvider create(Provider<LoyaltyApi> loyaltyApiProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider, Provider<ResponseExceptionMapper> responseExceptionMapperProvider, Provider<TransactionMapper> transactionMapperProvider, Provider<GameMapper> gameMapperProvider, Provider<CardMapper> cardMapperProvider, Provider<ReferralCodeMapper> referralCodeMapperProvider, Provider<ProfilingPermissionStorage> profilingPermissionStorageProvider) {
        return new ServiceGraphProvider(loyaltyApiProvider, userSessionStoreProvider, emulatorAwareDeviceInfoProvider, responseExceptionMapperProvider, transactionMapperProvider, gameMapperProvider, cardMapperProvider, referralCodeMapperProvider, profilingPermissionStorageProvider);
    }

    /**
     * The eight get() calls run left to right, so a failure in one leaves the rest unresolved and
     * builds no LoyaltyApiImpl. Because the lazy wrapper is the last argument, it is created only
     * if all eight succeed.
     */
    @Override
    public LoyaltyApiImpl get() {
        // Eight dependencies are resolved here with get(). ProfilingPermissionStorage is
        // different: it is passed through DoubleCheck.a as its provider, not resolved. The value handed
        // over is therefore a dagger.Lazy wrapper and not the storage itself.
        return newInstance(this.loyaltyApiProvider.get(), this.userSessionStoreProvider.get(), this.emulatorAwareDeviceInfoProvider.get(), this.responseExceptionMapperProvider.get(), this.transactionMapperProvider.get(), this.gameMapperProvider.get(), this.cardMapperProvider.get(), this.referralCodeMapperProvider.get(), DoubleCheck.lazy(this.profilingPermissionStorageProvider));
    }

    /**
     * A caller outside Dagger must pass a dagger.Lazy for the storage, for example
     * DoubleCheck.lazy over a provider. With DoubleCheck, the provider is called on the first
     * Lazy.get(), and the same storage is returned afterwards.
     */
    public static LoyaltyApiImpl newInstance(LoyaltyApi loyaltyService, UserSessionStore userSessionStore, EmulatorAwareDeviceInfo emulatorAwareDeviceInfo, ResponseExceptionMapper responseExceptionMapper, TransactionMapper transactionMapper, GameMapper gameMapper, CardMapper cardMapper, ReferralCodeMapper referralCodeMapper, dagger.Lazy<ProfilingPermissionStorage> profilingPermissionStorage) {
        return new LoyaltyApiImpl(loyaltyService, userSessionStore, emulatorAwareDeviceInfo, responseExceptionMapper, transactionMapper, gameMapper, cardMapper, referralCodeMapper, profilingPermissionStorage);
    }
}
