package app.di.fragments;

import uk.co.brilevia.costa.costa.features.brarevel.BrarevelYourDetailsFragment;

/**
 * Subcomponent that injects BrarevelYourDetailsFragment; BrarevelDetailsFragmentSubcomponent
 * targets the same fragment type.
 */
public interface BrarevelYourDetailsSubcomponent extends dagger.android.AndroidInjector<BrarevelYourDetailsFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<BrarevelYourDetailsFragment> {
  }
}
