/*
 * Dagger factory that creates a new MenuProductNameSorter on every get(). The factory itself is
 * one shared instance, built on the first getInstance call through the nested holder class.
 */
package app.customisation.categories;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<MenuProductNameSorter> {
  @Override
  public MenuProductNameSorter get() {
    return createConfig();
  }

  public static ConfigFactory getInstance() {
    return ConfigFactoryHolder.getInstance();
  }

  public static MenuProductNameSorter createConfig() {
    return new MenuProductNameSorter();
  }

  private static final class ConfigFactoryHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();

    static ConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
