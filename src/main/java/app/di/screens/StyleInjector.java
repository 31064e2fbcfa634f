/*
 * Writes the selected tab index straight into a SettingsNavigator's field after construction.
 */
package app.di.screens;

public final class StyleInjector {
  public static void injectStyle(SettingsNavigator instance, int selectedTab) {
    instance.selectedTab = selectedTab;
  }
}
