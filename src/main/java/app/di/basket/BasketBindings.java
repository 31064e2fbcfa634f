package app.di.basket;

import app.cart2.OrderStoreUseCase;
import app.di.prefs.CollectVouchersPrefs;
import app.offers.collect.CollectFlowOffersHelper;
import app.storage.CollectVouchersStorage;
import app.storefinder.presentation.OrderStoreSource;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import pw.CollectFlowOffersImpl;
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;

/**
 * The basket screen's injector (issue 17): NewBasketActivity with its store graph
 * ({@link BasketScreenModule}), one store per activity.
 */
@Module
public abstract class BasketBindings {

    @ActivityScope
    @ContributesAndroidInjector(modules = BasketScreenModule.class)
    abstract NewBasketActivity contributeNewBasketActivity();

    // copy of app.obnotia.di.ObnoTiaModule.bindCollectFlowOffers until that module is in the graph
    @Provides
    static CollectFlowOffersHelper bindCollectFlowOffers(CollectFlowOffersImpl collectFlowOffersImpl) {
        return collectFlowOffersImpl;
    }

    // copy of app.inject.AppModule.provideSharedPrefsCollectVouchersStorage until that module is in the
    // graph; one instance, so the vouchers chosen for an order reach every reader of the selection
    @Singleton
    @Provides
    static CollectVouchersStorage provideSharedPrefsCollectVouchersStorage(CollectVouchersPrefs sharedPrefsCollectVouchersStorage) {
        return sharedPrefsCollectVouchersStorage;
    }

    // copy of app.inject.AppModule.provideGetSelectedStoreUseCase until that module is in the graph
    @Provides
    static OrderStoreSource provideGetSelectedStoreUseCase(OrderStoreUseCase getSelectedStoreUseCaseImpl) {
        return getSelectedStoreUseCaseImpl;
    }
}
