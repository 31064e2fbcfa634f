/*
 * Static helpers that store a GlobalErrorDisplayHelper and a
 * ViewModelFactory.ViewModelFactoryFactory into fields of a PrepareOrderFragment. Each writes one
 * field without checks, so call order does not matter.
 */
package uk.co.brilevia.costa.costa.features.order;

import globalerror.GlobalErrorDisplayHelper;

public final class PrepareOrderFragmentMembersInjector {
  public static void injectPrices(PrepareOrderFragment instance,
      GlobalErrorDisplayHelper globalErrorDisplayHelper) {
    instance.globalErrorDisplayHelper = globalErrorDisplayHelper;
  }

  public static void injectFlowFactory(PrepareOrderFragment instance,
      ViewModelFactory.ViewModelFactoryFactory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
