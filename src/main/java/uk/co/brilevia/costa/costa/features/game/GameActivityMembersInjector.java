/*
 * Static helpers that each store one given dependency into a field of a GameActivity: a
 * CustomTabsWarmer, a GameSchemeHelper and a GameViewModelFactory.Factory. Nothing is checked, so
 * a null argument is stored as given.
 */
package uk.co.brilevia.costa.costa.features.game;

import customtabs.CustomTabsWarmer;

import app.game.scheme.GameSchemeHelper;

public final class GameActivityMembersInjector {
  public static void injectNavigator(
      GameActivity instance, CustomTabsWarmer chromeCustomTabSetup) {
    instance.chromeCustomTabSetup = chromeCustomTabSetup;
  }

  public static void injectAnalytics(GameActivity instance, GameSchemeHelper gameSchemeHelper) {
    instance.gameSchemeHelper = gameSchemeHelper;
  }

  public static void injectRouter(
      GameActivity instance, GameViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
