/*
 * Dagger Android injector for CategoryMenuFragment members, created through its nested Builder
 * factory.
 */
package app.di.fragments;

import app.customisation.categories.CategoryMenuFragment;

import dagger.android.AndroidInjector;

public interface FeatureFragmentSubcomponent
  extends AndroidInjector<CategoryMenuFragment> {

  interface Builder extends AndroidInjector.Factory<CategoryMenuFragment> {}
}
