/*
 * Stores a DataCollectionModule.Factory into the fragment's viewModelFactoryFactory field, with no
 * check for null.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc;

import datacollection.DataCollectionModule;

public final class DeviceDataCollectionFragmentMembersInjector {
  public static void injectDataCollectionFactory(DeviceDataCollectionFragment instance,
      DataCollectionModule.Factory dataCollectionFactory) {
    instance.viewModelFactoryFactory = dataCollectionFactory;
  }
}
