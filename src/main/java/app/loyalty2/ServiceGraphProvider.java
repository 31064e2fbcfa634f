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
import fl.c_2;
import fl.d_2;
import vm.a_2;

/**
 * Builds a LoyaltyApiImpl from nine providers. Each call to get() builds a new instance and pulls
 * a fresh value from every provider.
 */
public final class ServiceGraphProvider implements d_2<LoyaltyApiImpl> {
    private final a_2<LoyaltyApi> loyaltyApiProvider;
    private final a_2<UserSessionStore> userSessionStoreProvider;
    private final a_2<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider;
    private final a_2<ResponseExceptionMapper> responseExceptionMapperProvider;
    private final a_2<TransactionMapper> transactionMapperProvider;
    private final a_2<GameMapper> gameMapperProvider;
    private final a_2<CardMapper> cardMapperProvider;
    private final a_2<ReferralCodeMapper> referralCodeMapperProvider;
    private final a_2<ProfilingPermissionStorage> profilingPermissionStorageProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() runs, so building this factory
     * never triggers creation of its dependencies.
     */
    public ServiceGraphProvider(a_2<LoyaltyApi> loyaltyApiProvider, a_2<UserSessionStore> userSessionStoreProvider, a_2<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider, a_2<ResponseExceptionMapper> responseExceptionMapperProvider, a_2<TransactionMapper> transactionMapperProvider, a_2<GameMapper> gameMapperProvider, a_2<CardMapper> cardMapperProvider, a_2<ReferralCodeMapper> referralCodeMapperProvider, a_2<ProfilingPermissionStorage> profilingPermissionStorageProvider) {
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

    /**
     * Static entry point that does the same as the constructor, so callers need not use new.
     */
    public static ServiceGraphProvider create(a_2<LoyaltyApi> loyaltyApiProvider, a_2<UserSessionStore> userSessionStoreProvider, a_2<EmulatorAwareDeviceInfo> emulatorAwareDeviceInfoProvider, a_2<ResponseExceptionMapper> responseExceptionMapperProvider, a_2<TransactionMapper> transactionMapperProvider, a_2<GameMapper> gameMapperProvider, a_2<CardMapper> cardMapperProvider, a_2<ReferralCodeMapper> referralCodeMapperProvider, a_2<ProfilingPermissionStorage> profilingPermissionStorageProvider) {
        return new ServiceGraphProvider(loyaltyApiProvider, userSessionStoreProvider, emulatorAwareDeviceInfoProvider, responseExceptionMapperProvider, transactionMapperProvider, gameMapperProvider, cardMapperProvider, referralCodeMapperProvider, profilingPermissionStorageProvider);
    }

    @Override
    public LoyaltyApiImpl get() {
        // Eight dependencies are resolved here with get(). ProfilingPermissionStorage is
        // different: it is passed through c_2.a as its provider, not resolved. The value handed
        // over is therefore a cl.a_2 wrapper and not the storage itself.
        return newInstance(this.loyaltyApiProvider.get(), this.userSessionStoreProvider.get(), this.emulatorAwareDeviceInfoProvider.get(), this.responseExceptionMapperProvider.get(), this.transactionMapperProvider.get(), this.gameMapperProvider.get(), this.cardMapperProvider.get(), this.referralCodeMapperProvider.get(), c_2.a(this.profilingPermissionStorageProvider));
    }

    /**
     * The argument order must match the LoyaltyApiImpl constructor exactly. Several parameters are
     * mapper types, and reordering two of them that share a type would compile but wire the wrong
     * objects.
     */
    public static LoyaltyApiImpl newInstance(LoyaltyApi loyaltyService, UserSessionStore userSessionStore, EmulatorAwareDeviceInfo emulatorAwareDeviceInfo, ResponseExceptionMapper responseExceptionMapper, TransactionMapper transactionMapper, GameMapper gameMapper, CardMapper cardMapper, ReferralCodeMapper referralCodeMapper, cl.a_2<ProfilingPermissionStorage> profilingPermissionStorage) {
        return new LoyaltyApiImpl(loyaltyService, userSessionStore, emulatorAwareDeviceInfo, responseExceptionMapper, transactionMapper, gameMapper, cardMapper, referralCodeMapper, profilingPermissionStorage);
    }
}
