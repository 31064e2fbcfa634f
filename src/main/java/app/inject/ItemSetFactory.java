/*
 * Assembles, for Dagger, the Set<Clearable> that AppModule.provideAllClearables returns. The
 * factory holds twenty-six providers: ten of Clearable and sixteen of specific types, covering
 * stores, prefs, a CartRepository, a use case, an OnboardingSelector and an OrderDatabase. On each
 * get() it calls every provider once, in declaration order, and passes all twenty-six values by
 * position to provideAllClearables. The resulting set is checked for null and returned. Nothing is
 * cached, so every get() resolves all dependencies again.
 */
package app.inject;

import java.util.Set;

import app.cart4.CartRepository;
import app.contentful.cache.LastContentfulSyncStore;
import app.di.prefs.ProfilingPreferences;
import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.di.prefs.CollectStoreState;
import app.di.prefs.CollectVouchersPrefs;
import app.di.prefs.GameCachePrefs;
import app.di.prefs.GiftOnboardingStore;
import app.di.prefs.LastSeenDateStore;
import app.di.prefs.CsdUserTrialStorage;
import app.di.prefs.RewardAcceptedStorage;
import app.onboarding2.OnboardingSelector;
import app.contentcards.RequestRefreshContentCardsUseCase;
import app.storage.SystemNotificationsOnboardingStorage;
import app.store2.Clearable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;
import javax.inject.Provider;

public final class ItemSetFactory implements Factory<Set<Clearable>> {
    private final AppModule module;

    /**
     * The ten Clearable providers share one type, so the type system cannot tell them apart. Their
     * meaning comes only from position: itemProvider2 through itemProvider11 match, in order, the
     * first ten parameters of provideAllClearables.
     */
    private final Provider<Clearable> itemProvider2;

    private final Provider<Clearable> itemProvider3;

    private final Provider<Clearable> itemProvider4;

    private final Provider<Clearable> itemProvider5;

    private final Provider<Clearable> itemProvider6;

    private final Provider<Clearable> itemProvider7;

    private final Provider<Clearable> itemProvider8;

    private final Provider<Clearable> itemProvider9;

    private final Provider<Clearable> itemProvider10;

    private final Provider<Clearable> itemProvider11;

    /**
     * The field names from here on do not describe the types they hold; for example,
     * sessionProvider holds LastContentfulSyncStore and dataProvider holds CartRepository. When
     * rewiring, match by type and position, not by name.
     */
    private final Provider<LastContentfulSyncStore> sessionProvider;

    private final Provider<GameCachePrefs> storeProvider;

    private final Provider<RewardAcceptedStorage> regionProvider;

    private final Provider<GiftOnboardingStore> settingsProvider;

    private final Provider<CartRepository> dataProvider;

    private final Provider<ProfilingPreferences> catalogProvider;

    private final Provider<CollectPreOrderOnboardingPrefs> accountProvider;

    private final Provider<CollectVouchersPrefs> profileProvider;

    private final Provider<ClickAndServeOnboardingPrefs> couponProvider;

    /**
     * pageCacheProvider yields a RequestRefreshContentCardsUseCase, the only use case among the
     * sixteen typed dependencies; networkProvider, next, yields an OnboardingSelector.
     */
    private final Provider<RequestRefreshContentCardsUseCase> pageCacheProvider;

    private final Provider<OnboardingSelector> networkProvider;

    private final Provider<SystemNotificationsOnboardingStorage> cartProvider;

    /**
     * Each get() obtains an OrderDatabase instance from this provider, just as it does for every
     * other dependency, whatever that costs.
     */
    private final Provider<OrderDatabase> databaseProvider;

    private final Provider<LastSeenDateStore> priceProvider;

    private final Provider<CollectStoreState> promoProvider;

    private final Provider<CsdUserTrialStorage> paymentProvider;

    /**
     * Arguments are stored in the order given. Because the ten Clearable arguments cannot be told
     * apart by type, passing them in a different order still compiles but hands different
     * Clearables to the module.
     */
    public ItemSetFactory(AppModule module, Provider<Clearable> itemProvider2, Provider<Clearable> itemProvider3, Provider<Clearable> itemProvider4, Provider<Clearable> itemProvider5, Provider<Clearable> itemProvider6, Provider<Clearable> itemProvider7, Provider<Clearable> itemProvider8, Provider<Clearable> itemProvider9, Provider<Clearable> itemProvider10, Provider<Clearable> itemProvider11, Provider<LastContentfulSyncStore> sessionProvider, Provider<GameCachePrefs> storeProvider, Provider<RewardAcceptedStorage> regionProvider, Provider<GiftOnboardingStore> settingsProvider, Provider<CartRepository> dataProvider, Provider<ProfilingPreferences> catalogProvider, Provider<CollectPreOrderOnboardingPrefs> accountProvider, Provider<CollectVouchersPrefs> profileProvider, Provider<ClickAndServeOnboardingPrefs> couponProvider, Provider<RequestRefreshContentCardsUseCase> pageCacheProvider, Provider<OnboardingSelector> networkProvider, Provider<SystemNotificationsOnboardingStorage> cartProvider, Provider<OrderDatabase> databaseProvider, Provider<LastSeenDateStore> priceProvider, Provider<CollectStoreState> promoProvider, Provider<CsdUserTrialStorage> paymentProvider) {
        this.module = module;
        this.itemProvider2 = itemProvider2;
        this.itemProvider3 = itemProvider3;
        this.itemProvider4 = itemProvider4;
        this.itemProvider5 = itemProvider5;
        this.itemProvider6 = itemProvider6;
        this.itemProvider7 = itemProvider7;
        this.itemProvider8 = itemProvider8;
        this.itemProvider9 = itemProvider9;
        this.itemProvider10 = itemProvider10;
        this.itemProvider11 = itemProvider11;
        // Each argument is copied to the field of the same name without a null check, so a null
        // provider fails only later, when get() calls it.
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.regionProvider = regionProvider;
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.catalogProvider = catalogProvider;
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.couponProvider = couponProvider;
        this.pageCacheProvider = pageCacheProvider;
        this.networkProvider = networkProvider;
        this.cartProvider = cartProvider;
        this.databaseProvider = databaseProvider;
        this.priceProvider = priceProvider;
        this.promoProvider = promoProvider;
        this.paymentProvider = paymentProvider;
    }

    /**
     * Thin static constructor with the same twenty-six parameters, in the same order, as the
     * constructor.
     */
    public static ItemSetFactory create(AppModule module, Provider<Clearable> itemProvider2, Provider<Clearable> itemProvider3, Provider<Clearable> itemProvider4, Provider<Clearable> itemProvider5, Provider<Clearable> itemProvider6, Provider<Clearable> itemProvider7, Provider<Clearable> itemProvider8, Provider<Clearable> itemProvider9, Provider<Clearable> itemProvider10, Provider<Clearable> itemProvider11, Provider<LastContentfulSyncStore> sessionProvider, Provider<GameCachePrefs> storeProvider, Provider<RewardAcceptedStorage> regionProvider, Provider<GiftOnboardingStore> settingsProvider, Provider<CartRepository> dataProvider, Provider<ProfilingPreferences> catalogProvider, Provider<CollectPreOrderOnboardingPrefs> accountProvider, Provider<CollectVouchersPrefs> profileProvider, Provider<ClickAndServeOnboardingPrefs> couponProvider, Provider<RequestRefreshContentCardsUseCase> pageCacheProvider, Provider<OnboardingSelector> networkProvider, Provider<SystemNotificationsOnboardingStorage> cartProvider, Provider<OrderDatabase> databaseProvider, Provider<LastSeenDateStore> priceProvider, Provider<CollectStoreState> promoProvider, Provider<CsdUserTrialStorage> paymentProvider) {
        return new ItemSetFactory(module, itemProvider2, itemProvider3, itemProvider4, itemProvider5, itemProvider6, itemProvider7, itemProvider8, itemProvider9, itemProvider10, itemProvider11, sessionProvider, storeProvider, regionProvider, settingsProvider, dataProvider, catalogProvider, accountProvider, profileProvider, couponProvider, pageCacheProvider, networkProvider, cartProvider, databaseProvider, priceProvider, promoProvider, paymentProvider);
    }

    /**
     * The parameter names keep the Provider suffix even though they carry resolved values. Each
     * argument maps one to one, by position, onto provideAllClearables.
     */
    public static Set<Clearable> provideItemSet(AppModule module, Clearable itemProvider2, Clearable itemProvider3, Clearable itemProvider4, Clearable itemProvider5, Clearable itemProvider6, Clearable itemProvider7, Clearable itemProvider8, Clearable itemProvider9, Clearable itemProvider10, Clearable itemProvider11, LastContentfulSyncStore sessionProvider, GameCachePrefs storeProvider, RewardAcceptedStorage regionProvider, GiftOnboardingStore settingsProvider, CartRepository dataProvider, ProfilingPreferences catalogProvider, CollectPreOrderOnboardingPrefs accountProvider, CollectVouchersPrefs profileProvider, ClickAndServeOnboardingPrefs couponProvider, RequestRefreshContentCardsUseCase pageCacheProvider, OnboardingSelector networkProvider, SystemNotificationsOnboardingStorage cartProvider, OrderDatabase databaseProvider, LastSeenDateStore priceProvider, CollectStoreState promoProvider, CsdUserTrialStorage paymentProvider) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideAllClearables(itemProvider2, itemProvider3, itemProvider4, itemProvider5, itemProvider6, itemProvider7, itemProvider8, itemProvider9, itemProvider10, itemProvider11, sessionProvider, storeProvider, regionProvider, settingsProvider, dataProvider, catalogProvider, accountProvider, profileProvider, couponProvider, pageCacheProvider, networkProvider, cartProvider, databaseProvider, priceProvider, promoProvider, paymentProvider));
    }

    @Override
    public Set<Clearable> get() {
        // Java evaluates these twenty-six get() calls left to right before provideItemSet runs, so
        // a failure in any one aborts the whole set and no partial set is returned. For example,
        // if the eleventh call, sessionProvider.get(), throws, the first ten Clearables have
        // already been resolved but provideAllClearables is never reached.
        return provideItemSet(module, itemProvider2.get(), itemProvider3.get(), itemProvider4.get(), itemProvider5.get(), itemProvider6.get(), itemProvider7.get(), itemProvider8.get(), itemProvider9.get(), itemProvider10.get(), itemProvider11.get(), sessionProvider.get(), storeProvider.get(), regionProvider.get(), settingsProvider.get(), dataProvider.get(), catalogProvider.get(), accountProvider.get(), profileProvider.get(), couponProvider.get(), pageCacheProvider.get(), networkProvider.get(), cartProvider.get(), databaseProvider.get(), priceProvider.get(), promoProvider.get(), paymentProvider.get());
    }
}
