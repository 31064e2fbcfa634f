package app.di.closedsite;

import androidx.lifecycle.ViewModel;
import app.auth.StoreRepository;
import app.cart2.OrderStoreUseCase;
import app.storefinder.presentation.OrderStoreSource;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorFragment;
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorViewModel;

/** Closed-site delivery: the pick-up point screen's injectors and view model, and the store an order is for. */
@Module
public abstract class CsdBindings {

    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorActivity contributeCsdPickupPointSelectorActivity();

    @ContributesAndroidInjector
    abstract CsdPickupPointSelectorFragment contributeCsdPickupPointSelectorFragment();

    @Binds
    @IntoMap
    @ClassKey(CsdPickupPointSelectorViewModel.class)
    abstract ViewModel bindCsdPickupPointSelectorViewModel(CsdPickupPointSelectorViewModel viewModel);

    // copy of app.inject.AppModule.provideGetSelectedStoreUseCase until that module is in the graph
    @Provides
    static OrderStoreSource provideGetSelectedStoreUseCase(StoreRepository storeRepository) {
        return new OrderStoreUseCase(storeRepository);
    }
}
