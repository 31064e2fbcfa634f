/*
 * Builds a ChangePasswordViewModel from an analytics tracker, a LoyaltyProfileEditor, Schedulers,
 * a StringProvider and a UserSessionStore. get pulls one value from each of the five providers per
 * call and hands them to newInstance, so each call yields a new view model. ChangePasswordInjector
 * takes a ViewModelProvider.Factory, which is a different type from this Dagger factory.
 */
package app.changepassword;

import analytics.CompositeAnalyticsTracker;
import app.di.prefs.UserSessionStore;
import app.loyalty3.LoyaltyProfileEditor;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordViewModel;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<CompositeAnalyticsTracker> presenterProvider;

  private final Provider<LoyaltyProfileEditor> navigatorProvider;

  private final Provider<Schedulers> clientProvider;

  private final Provider<StringProvider> analyticsProvider;

  private final Provider<UserSessionStore> accountProvider;

  /**
   * Field names do not follow the types. presenterProvider gives the tracker, navigatorProvider
   * the profile editor, clientProvider the Schedulers, analyticsProvider the StringProvider and
   * accountProvider the session store.
   */
  public ChangePasswordPresenterFactory(
      Provider<CompositeAnalyticsTracker> presenterProvider,
      Provider<LoyaltyProfileEditor> navigatorProvider,
      Provider<Schedulers> clientProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<UserSessionStore> accountProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  public static ChangePasswordPresenterFactory create(
      Provider<CompositeAnalyticsTracker> presenterProvider,
      Provider<LoyaltyProfileEditor> navigatorProvider,
      Provider<Schedulers> clientProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<UserSessionStore> accountProvider) {
    return new ChangePasswordPresenterFactory(
        presenterProvider, navigatorProvider, clientProvider, analyticsProvider, accountProvider);
  }

  public static ChangePasswordViewModel newInstance(
      CompositeAnalyticsTracker presenter,
      LoyaltyProfileEditor navigator,
      Schedulers client,
      StringProvider analytics,
      UserSessionStore account) {
    // The order must match the view model constructor. All five parameter types differ, so a
    // misordered call fails to compile instead of wiring the wrong object.
    return new ChangePasswordViewModel(presenter, navigator, client, analytics, account);
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(
        presenterProvider.get(),
        navigatorProvider.get(),
        clientProvider.get(),
        analyticsProvider.get(),
        accountProvider.get());
  }
}
