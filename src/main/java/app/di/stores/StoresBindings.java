/*
 * Registers the store finder's Dagger-Android injectors and includes StoresModule. Every component
 * that installs this module therefore also gets the locator, location and view-model bindings,
 * which all three subcomponents then inherit.
 */
package app.di.stores;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity;
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsViewModel;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity;
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment;

/**
 * The store finder's injectors (Home's stores tab and the store finder activity, which host
 * StoreFinderFragment; store details) and the store details' view-model map entry.
 */
@Module(includes = StoresModule.class)
public abstract class StoresBindings {

    /**
     * Only the fragment's subcomponent gets StoreFinderScreenModule, so its adapters, country code
     * and key id are not visible to the two activities.
     */
    @ContributesAndroidInjector(modules = StoreFinderScreenModule.class)
    abstract StoreFinderFragment contributeStoreFinderFragment();

    @ContributesAndroidInjector
    abstract StoreFinderActivity contributeStoreFinderActivity();

    @ContributesAndroidInjector
    abstract StoreDetailsActivity contributeStoreDetailsActivity();

    /**
     * Aliases StoreDetailsViewModel into the ViewModel map under its class. StoresModule's
     * provider builds the instance, so each map lookup yields a new one.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreDetailsViewModel.class)
    abstract ViewModel bindStoreDetailsViewModel(StoreDetailsViewModel viewModel);
}
