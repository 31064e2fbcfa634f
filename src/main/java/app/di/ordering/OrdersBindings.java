/*
 * Registers injectors for the orders tab and its menu pages, and brings in OrdersModule's bindings
 * for both.
 */
package app.di.ordering;

import app.customisation.categories.CategoryMenuFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment;

/** The orders tab's injectors: the tab (home's menu_tab) and its menu pages. */
@Module(includes = OrdersModule.class)
public abstract class OrdersBindings {

    /**
     * OrdersScreenModule is installed only in this fragment's subcomponent, so its bindings,
     * including the OrdersFragment instance itself, are visible here and not to
     * CategoryMenuFragment.
     */
    @ContributesAndroidInjector(modules = OrdersScreenModule.class)
    abstract OrdersFragment contributeOrdersFragment();

    @ContributesAndroidInjector
    abstract CategoryMenuFragment contributeCategoryMenuFragment();
}
