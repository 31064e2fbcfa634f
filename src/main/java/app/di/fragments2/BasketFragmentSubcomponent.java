/*
 * Declares the Dagger Android injector for BasketFulfilmentSelectionFragment; its Factory creates
 * one for each fragment instance.
 */
package app.di.fragments2;

import basket.fulfilment.selection.BasketFulfilmentSelectionFragment;

import dagger.android.AndroidInjector;

public interface BasketFragmentSubcomponent extends AndroidInjector<BasketFulfilmentSelectionFragment> {

    interface Factory extends AndroidInjector.Factory<BasketFulfilmentSelectionFragment> {
    }
}
