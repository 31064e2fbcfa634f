/*
 * Dagger Android injector for BasketFulfilmentSelectionFragmentNew; its Factory builds one
 * subcomponent for each fragment instance passed to it.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentSelectionFragmentNew;

public interface BasketFulfilmentSelectionFragmentSubcomponent extends AndroidInjector<BasketFulfilmentSelectionFragmentNew> {

    interface Factory extends AndroidInjector.Factory<BasketFulfilmentSelectionFragmentNew> {
    }
}
