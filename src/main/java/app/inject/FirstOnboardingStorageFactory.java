/*
 * Provides FirstOnboardingStorage by feeding OnboardingPreferences from the provider into
 * AppModule.provideBeansOnboardingStorage. A null result is refused.
 */
package app.inject;

import app.di.prefs.OnboardingPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.FirstOnboardingStorage;

public final class FirstOnboardingStorageFactory implements Factory<FirstOnboardingStorage> {
  private final AppModule component;

  private final Provider<OnboardingPreferences> provider;

  public FirstOnboardingStorageFactory(AppModule component, Provider<OnboardingPreferences> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static FirstOnboardingStorageFactory create(AppModule component,
      Provider<OnboardingPreferences> provider) {
    return new FirstOnboardingStorageFactory(component, provider);
  }

  public static FirstOnboardingStorage provideFirstOnboardingStorage(AppModule component,
      OnboardingPreferences prefs) {
    // A NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideBeansOnboardingStorage(prefs));
  }

  @Override
  public FirstOnboardingStorage get() {
    // The preferences object is resolved on each call, so constructing this factory does not touch
    // it.
    return provideFirstOnboardingStorage(component, provider.get());
  }
}
