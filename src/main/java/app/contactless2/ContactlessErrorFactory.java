package app.contactless2;

import fl.d_2;

import app.errors.GlobalErrorHandler;

import app.analytics.CompositeAnalyticsTracker;

import vm.a_2;

/**
 * Builds a ContactlessError2 from the analytics tracker and global error handler on every get().
 */
public final class ContactlessErrorFactory implements d_2<ContactlessError2> {
  private final a_2<CompositeAnalyticsTracker> presenterProvider;

  private final a_2<GlobalErrorHandler> stateProvider;

  public ContactlessErrorFactory(a_2<CompositeAnalyticsTracker> presenterProvider, a_2<GlobalErrorHandler> stateProvider) {
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
  }

  public static ContactlessErrorFactory fromProviders(
      a_2<CompositeAnalyticsTracker> presenterProvider,
      a_2<GlobalErrorHandler> stateProvider) {
    return new ContactlessErrorFactory(presenterProvider, stateProvider);
  }

  /**
   * Tracker comes first and error handler second, matching the ContactlessError2 constructor.
   */
  public static ContactlessError2 newInstance(CompositeAnalyticsTracker presenter,
      GlobalErrorHandler state) {
    return new ContactlessError2(presenter, state);
  }

  @Override
  public ContactlessError2 get() {
    return newInstance(presenterProvider.get(), stateProvider.get());
  }
}
