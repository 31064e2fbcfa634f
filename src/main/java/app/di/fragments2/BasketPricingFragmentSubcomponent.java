/*
 * Dagger Android injector for BasketPricingFragment, created by its Factory for each fragment
 * instance.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.pricing.BasketPricingFragment;

public interface BasketPricingFragmentSubcomponent extends AndroidInjector<BasketPricingFragment> {

    interface Factory extends AndroidInjector.Factory<BasketPricingFragment> {
    }
}
