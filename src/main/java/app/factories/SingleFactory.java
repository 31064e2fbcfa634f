/*
 * Dagger factory for GameDao shaped like SessionFactory: each get() fetches an
 * OnboardingContentSource from its provider and constructs a fresh GameDao through newInstance.
 */
package app.factories;

import app.di.binding.OnboardingContentSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleFactory implements Factory<GameDao> {
  private final Provider<OnboardingContentSource> provider;

  public SingleFactory(Provider<OnboardingContentSource> provider) {
    this.provider = provider;
  }

  public static SingleFactory create(Provider<OnboardingContentSource> provider) {
    return new SingleFactory(provider);
  }

  public static GameDao newInstance(OnboardingContentSource source) {
    return new GameDao(source);
  }

  @Override
  public GameDao get() {
    return newInstance(provider.get());
  }
}
