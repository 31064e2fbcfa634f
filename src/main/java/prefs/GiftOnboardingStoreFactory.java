/*
 * Dagger Factory for GiftOnboardingStore. get fetches SharedPreferences from its provider on every
 * call and wraps them in a newly constructed store through newInstance.
 */
package prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.prefs.GiftOnboardingStore;

public final class GiftOnboardingStoreFactory implements Factory<GiftOnboardingStore> {

  private final Provider<SharedPreferences> provider;

  public GiftOnboardingStoreFactory(final Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  public static GiftOnboardingStoreFactory create(final Provider<SharedPreferences> provider) {
    return new GiftOnboardingStoreFactory(provider);
  }

  /**
   * Static, so the store can be built without a factory instance.
   */
  public static GiftOnboardingStore newInstance(final SharedPreferences preferences) {
    return new GiftOnboardingStore(preferences);
  }

  @Override
  public GiftOnboardingStore get() {
    return newInstance(provider.get());
  }
}
