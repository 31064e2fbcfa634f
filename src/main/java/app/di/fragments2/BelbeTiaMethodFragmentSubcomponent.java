package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.paymentmethod.BelbeTiaMethodFragment;

/**
 * Injector for BelbeTiaMethodFragment; the Factory creates one per fragment instance.
 */
public interface BelbeTiaMethodFragmentSubcomponent extends AndroidInjector<BelbeTiaMethodFragment> {

    interface Factory extends AndroidInjector.Factory<BelbeTiaMethodFragment> {
    }
}
