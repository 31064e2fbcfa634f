/*
 * Dagger Android injector for OrdersFragment, obtained through the nested Builder factory.
 */
package app.di.fragments;

import uk.co.brilevia.costa.costa.features.home.orders.OrdersFragment;

public interface OrdersFragmentSubcomponent extends dagger.android.AndroidInjector<OrdersFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OrdersFragment> {
  }
}
