/*
 * Dagger Android injector for OverviewFragment, obtained through the nested Builder factory.
 */
package app.di.fragments;

import uk.co.brilevia.costa.costa.features.overview.OverviewFragment;

public interface OverviewFragmentSubcomponent extends dagger.android.AndroidInjector<OverviewFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OverviewFragment> {
  }
}
