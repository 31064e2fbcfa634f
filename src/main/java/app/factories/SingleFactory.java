package app.factories;

import app.di.binding.OnboardingContentSource;
import dagger.internal.Factory;
import vm.a_2;

/**
 * Builds a new GameDao from the content source provider on every get call.
 */
public final class SingleFactory implements Factory<GameDao> {
  private final a_2<OnboardingContentSource> provider;

  public SingleFactory(a_2<OnboardingContentSource> provider) {
    this.provider = provider;
  }

  public static SingleFactory create(a_2<OnboardingContentSource> provider) {
    return new SingleFactory(provider);
  }

  /**
   * Static entry point so a GameDao can be built without a provider.
   */
  public static GameDao newInstance(OnboardingContentSource source) {
    return new GameDao(source);
  }

  @Override
  public GameDao get() {
    return newInstance(provider.get());
  }
}
