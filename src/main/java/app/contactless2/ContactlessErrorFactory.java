/*
 * Supplies ContactlessError2 objects to Dagger, built from an analytics tracker and a global error
 * handler. get() resolves both providers on every call and passes the results through newInstance
 * to the constructor, so each call yields a fresh instance.
 */
package app.contactless2;

import dagger.internal.Factory;

import app.errors.GlobalErrorHandler;

import app.analytics.CompositeAnalyticsTracker;

import javax.inject.Provider;

public final class ContactlessErrorFactory implements Factory<ContactlessError2> {
  private final Provider<CompositeAnalyticsTracker> presenterProvider;

  private final Provider<GlobalErrorHandler> stateProvider;

  public ContactlessErrorFactory(Provider<CompositeAnalyticsTracker> presenterProvider, Provider<GlobalErrorHandler> stateProvider) {
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
  }

  public static ContactlessErrorFactory fromProviders(
      Provider<CompositeAnalyticsTracker> presenterProvider,
      Provider<GlobalErrorHandler> stateProvider) {
    return new ContactlessErrorFactory(presenterProvider, stateProvider);
  }

  /**
   * Direct construction path that skips the providers: tracker first, error handler second.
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
