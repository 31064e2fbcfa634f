/*
 * Stores the given OverviewViewModelFactoryCreator into an OverviewFragment's
 * viewModelFactoryFactory field, with no check.
 */
package uk.co.brilevia.costa.costa.features.overview;

public final class OverviewFragmentMembersInjector {
  public static void injectFlowFactory(OverviewFragment instance,
      OverviewViewModelFactory.OverviewViewModelFactoryCreator viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
