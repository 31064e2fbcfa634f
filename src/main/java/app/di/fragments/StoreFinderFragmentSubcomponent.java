/*
 * Dagger Android injector for StoreFinderFragment members, obtained through its nested Builder
 * factory.
 */
package app.di.fragments;

import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment;

public interface StoreFinderFragmentSubcomponent extends dagger.android.AndroidInjector<StoreFinderFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<StoreFinderFragment> {
  }
}
