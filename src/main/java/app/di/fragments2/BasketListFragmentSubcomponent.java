/*
 * Dagger Android injector for BasketListFragment; its Factory builds one per fragment instance.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.list.BasketListFragment;

public interface BasketListFragmentSubcomponent extends AndroidInjector<BasketListFragment> {

    interface Factory extends AndroidInjector.Factory<BasketListFragment> {
    }
}
