/*
 * Dagger Android injector for BasketFulfilmentFragment2; its Factory creates a subcomponent for
 * each fragment instance given.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment2;

public interface BasketFulfilmentSubcomponent extends AndroidInjector<BasketFulfilmentFragment2> {

    interface Factory extends AndroidInjector.Factory<BasketFulfilmentFragment2> {
    }
}
