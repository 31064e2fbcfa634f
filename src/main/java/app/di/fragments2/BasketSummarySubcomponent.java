/*
 * Dagger Android injector for BasketSummaryFragment, built per instance by its Factory.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import summary.BasketSummaryFragment;

public interface BasketSummarySubcomponent extends AndroidInjector<BasketSummaryFragment> {

    interface Factory extends AndroidInjector.Factory<BasketSummaryFragment> {
    }
}
