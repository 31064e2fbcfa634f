/*
 * Supplies Preferences objects through their no-argument constructor. fromHolder returns one
 * shared factory held in a lazily initialized nested class, and each get() call builds a new
 * Preferences.
 */
package app.notify;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<Preferences> {
  @Override
  public Preferences get() {
    return newInstance();
  }

  public static PreferencesFactory fromHolder() {
    return PreferencesHolder.getInstance();
  }

  public static Preferences newInstance() {
    return new Preferences();
  }

  private static final class PreferencesHolder {
    private static final PreferencesFactory INSTANCE = new PreferencesFactory();

    static PreferencesFactory getInstance() {
      return INSTANCE;
    }
  }
}
