/*
 * Dagger Android injector for BasketFulfilmentFragment; its Factory creates a subcomponent for
 * each fragment instance given.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment;

public interface BasketFulfilmentFragmentSubcomponent extends AndroidInjector<BasketFulfilmentFragment> {

    interface Factory extends AndroidInjector.Factory<BasketFulfilmentFragment> {
    }
}
