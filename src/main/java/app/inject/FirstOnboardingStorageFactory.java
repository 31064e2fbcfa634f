package app.inject;

import app.di.prefs.BeansOnboardingPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.FirstOnboardingStorage;

/**
 * Supplies FirstOnboardingStorage by passing BeansOnboardingPrefs into
 * AppModule.provideBeansOnboardingStorage.
 */
public final class FirstOnboardingStorageFactory implements Factory<FirstOnboardingStorage> {
  private final AppModule component;

  private final Provider<BeansOnboardingPrefs> provider;

  public FirstOnboardingStorageFactory(AppModule component, Provider<BeansOnboardingPrefs> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static FirstOnboardingStorageFactory create(AppModule component,
      Provider<BeansOnboardingPrefs> provider) {
    return new FirstOnboardingStorageFactory(component, provider);
  }

  /**
   * A null result from the module fails here with NullPointerException rather than at first use.
   */
  public static FirstOnboardingStorage provideFirstOnboardingStorage(AppModule component,
      BeansOnboardingPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(component.provideBeansOnboardingStorage(prefs));
  }

  /**
   * Each call resolves the prefs and repeats the module call; nothing is cached here.
   */
  @Override
  public FirstOnboardingStorage get() {
    return provideFirstOnboardingStorage(component, provider.get());
  }
}
