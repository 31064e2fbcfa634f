/*
 * Dagger Android injector for BasketTimeSelectionFragment; its Factory creates a subcomponent for
 * each fragment instance given.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketTimeSelectionFragment;

public interface BasketTimeSelectionFragmentSubcomponent extends AndroidInjector<BasketTimeSelectionFragment> {

    interface Factory extends AndroidInjector.Factory<BasketTimeSelectionFragment> {
    }
}
