package app.di.fragments;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsFragment;

/**
 * Targets the same fragment as BrarevelYourDetailsSubcomponent; both bound at once would clash in
 * the injector map.
 */
public interface BrarevelDetailsFragmentSubcomponent
  extends AndroidInjector<BrarevelYourDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<BrarevelYourDetailsFragment> {}
}
