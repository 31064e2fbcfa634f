/*
 * Dagger Android injector for PaymentFragment, created per instance by its Factory.
 */
package app.di.fragments2;

import checkout.basket.PaymentFragment;

import dagger.android.AndroidInjector;

public interface PaymentSubcomponent extends AndroidInjector<PaymentFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentFragment> {
    }
}
