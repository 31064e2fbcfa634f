package app.inject;

import java.util.Set;

import app.cart4.CartRepository;
import app.contentful.cache.LastContentfulSyncStore;
import app.di.prefs.CatalogStore;
import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.di.prefs.CollectStoreState;
import app.di.prefs.CollectVouchersPrefs;
import app.di.prefs.GameCachePrefs;
import app.di.prefs.GiftOnboardingStore;
import app.di.prefs.LastSeenDateStore;
import app.di.prefs.PaymentStore;
import app.di.prefs.RegionStore;
import app.onboarding2.OnboardingSelector;
import app.pages.PageCache;
import app.storage.SystemNotificationsOnboardingStorage;
import app.store2.Clearable;
import fl.d_2;
import fl.g_2;
import uk.co.brilevia.costa.costa.data.order.db.OrderDatabase;
import vm.a_2;

/**
 * Builds the set of Clearable values from AppModule.provideAllClearables, fetching every
 * dependency from its provider on each get().
 */
public final class ItemSetFactory implements d_2<Set<Clearable>> {
    /**
     * All values come from this module instance; the factory keeps no other state.
     */
    private final AppModule module;

    private final a_2<Clearable> itemProvider2;

    private final a_2<Clearable> itemProvider3;

    private final a_2<Clearable> itemProvider4;

    private final a_2<Clearable> itemProvider5;

    private final a_2<Clearable> itemProvider6;

    private final a_2<Clearable> itemProvider7;

    private final a_2<Clearable> itemProvider8;

    private final a_2<Clearable> itemProvider9;

    private final a_2<Clearable> itemProvider10;

    private final a_2<Clearable> itemProvider11;

    /**
     * Field names do not describe the stored types; when rewiring, go by each provider's type
     * parameter, not its name.
     */
    private final a_2<LastContentfulSyncStore> sessionProvider;

    private final a_2<GameCachePrefs> storeProvider;

    private final a_2<RegionStore> regionProvider;

    private final a_2<GiftOnboardingStore> settingsProvider;

    private final a_2<CartRepository> dataProvider;

    private final a_2<CatalogStore> catalogProvider;

    private final a_2<CollectPreOrderOnboardingPrefs> accountProvider;

    private final a_2<CollectVouchersPrefs> profileProvider;

    private final a_2<ClickAndServeOnboardingPrefs> couponProvider;

    private final a_2<PageCache> pageCacheProvider;

    private final a_2<OnboardingSelector> networkProvider;

    private final a_2<SystemNotificationsOnboardingStorage> cartProvider;

    private final a_2<OrderDatabase> databaseProvider;

    private final a_2<LastSeenDateStore> priceProvider;

    private final a_2<CollectStoreState> promoProvider;

    private final a_2<PaymentStore> paymentProvider;

    /**
     * Providers are stored as given and are not read until get(), so building the factory never
     * creates any dependency.
     */
    public ItemSetFactory(AppModule module, a_2<Clearable> itemProvider2, a_2<Clearable> itemProvider3, a_2<Clearable> itemProvider4, a_2<Clearable> itemProvider5, a_2<Clearable> itemProvider6, a_2<Clearable> itemProvider7, a_2<Clearable> itemProvider8, a_2<Clearable> itemProvider9, a_2<Clearable> itemProvider10, a_2<Clearable> itemProvider11, a_2<LastContentfulSyncStore> sessionProvider, a_2<GameCachePrefs> storeProvider, a_2<RegionStore> regionProvider, a_2<GiftOnboardingStore> settingsProvider, a_2<CartRepository> dataProvider, a_2<CatalogStore> catalogProvider, a_2<CollectPreOrderOnboardingPrefs> accountProvider, a_2<CollectVouchersPrefs> profileProvider, a_2<ClickAndServeOnboardingPrefs> couponProvider, a_2<PageCache> pageCacheProvider, a_2<OnboardingSelector> networkProvider, a_2<SystemNotificationsOnboardingStorage> cartProvider, a_2<OrderDatabase> databaseProvider, a_2<LastSeenDateStore> priceProvider, a_2<CollectStoreState> promoProvider, a_2<PaymentStore> paymentProvider) {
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
     * Takes the same 26 providers in the same order as the constructor; keep both lists in step
     * when adding one.
     */
    public static ItemSetFactory create(AppModule module, a_2<Clearable> itemProvider2, a_2<Clearable> itemProvider3, a_2<Clearable> itemProvider4, a_2<Clearable> itemProvider5, a_2<Clearable> itemProvider6, a_2<Clearable> itemProvider7, a_2<Clearable> itemProvider8, a_2<Clearable> itemProvider9, a_2<Clearable> itemProvider10, a_2<Clearable> itemProvider11, a_2<LastContentfulSyncStore> sessionProvider, a_2<GameCachePrefs> storeProvider, a_2<RegionStore> regionProvider, a_2<GiftOnboardingStore> settingsProvider, a_2<CartRepository> dataProvider, a_2<CatalogStore> catalogProvider, a_2<CollectPreOrderOnboardingPrefs> accountProvider, a_2<CollectVouchersPrefs> profileProvider, a_2<ClickAndServeOnboardingPrefs> couponProvider, a_2<PageCache> pageCacheProvider, a_2<OnboardingSelector> networkProvider, a_2<SystemNotificationsOnboardingStorage> cartProvider, a_2<OrderDatabase> databaseProvider, a_2<LastSeenDateStore> priceProvider, a_2<CollectStoreState> promoProvider, a_2<PaymentStore> paymentProvider) {
        return new ItemSetFactory(module, itemProvider2, itemProvider3, itemProvider4, itemProvider5, itemProvider6, itemProvider7, itemProvider8, itemProvider9, itemProvider10, itemProvider11, sessionProvider, storeProvider, regionProvider, settingsProvider, dataProvider, catalogProvider, accountProvider, profileProvider, couponProvider, pageCacheProvider, networkProvider, cartProvider, databaseProvider, priceProvider, promoProvider, paymentProvider);
    }

    /**
     * Arguments go to provideAllClearables by position, so their order must match that method's
     * parameters. Ten of them share the type Clearable, so the compiler cannot catch two of those
     * being swapped.
     */
    public static Set<Clearable> provideItemSet(AppModule module, Clearable itemProvider2, Clearable itemProvider3, Clearable itemProvider4, Clearable itemProvider5, Clearable itemProvider6, Clearable itemProvider7, Clearable itemProvider8, Clearable itemProvider9, Clearable itemProvider10, Clearable itemProvider11, LastContentfulSyncStore sessionProvider, GameCachePrefs storeProvider, RegionStore regionProvider, GiftOnboardingStore settingsProvider, CartRepository dataProvider, CatalogStore catalogProvider, CollectPreOrderOnboardingPrefs accountProvider, CollectVouchersPrefs profileProvider, ClickAndServeOnboardingPrefs couponProvider, PageCache pageCacheProvider, OnboardingSelector networkProvider, SystemNotificationsOnboardingStorage cartProvider, OrderDatabase databaseProvider, LastSeenDateStore priceProvider, CollectStoreState promoProvider, PaymentStore paymentProvider) {
        // The module's result passes through g_2.e before it is returned.
        return g_2.e(module.provideAllClearables(itemProvider2, itemProvider3, itemProvider4, itemProvider5, itemProvider6, itemProvider7, itemProvider8, itemProvider9, itemProvider10, itemProvider11, sessionProvider, storeProvider, regionProvider, settingsProvider, dataProvider, catalogProvider, accountProvider, profileProvider, couponProvider, pageCacheProvider, networkProvider, cartProvider, databaseProvider, priceProvider, promoProvider, paymentProvider));
    }

    @Override
    public Set<Clearable> get() {
        return provideItemSet(module, itemProvider2.get(), itemProvider3.get(), itemProvider4.get(), itemProvider5.get(), itemProvider6.get(), itemProvider7.get(), itemProvider8.get(), itemProvider9.get(), itemProvider10.get(), itemProvider11.get(), sessionProvider.get(), storeProvider.get(), regionProvider.get(), settingsProvider.get(), dataProvider.get(), catalogProvider.get(), accountProvider.get(), profileProvider.get(), couponProvider.get(), pageCacheProvider.get(), networkProvider.get(), cartProvider.get(), databaseProvider.get(), priceProvider.get(), promoProvider.get(), paymentProvider.get());
    }
}
