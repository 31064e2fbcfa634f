/*
 * Dagger Android injector for DeviceDataCollectionFragment, created by its Factory for each
 * fragment instance.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionFragment;

public interface DeviceDataCollectionFragmentSubcomponent extends AndroidInjector<DeviceDataCollectionFragment> {

    interface Factory extends AndroidInjector.Factory<DeviceDataCollectionFragment> {
    }
}
