/*
 * Dagger factory that builds a Markwon from a Session and an OnboardingMapper. get() pulls one
 * value from each provider on every call and passes them to newInstance, so each call yields a
 * newly constructed Markwon.
 */
package app.factories;

import app.content.mapper.OnboardingMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DualFactory implements Factory<Markwon> {
  private final Provider<Session> firstProvider;

  private final Provider<OnboardingMapper> secondProvider;

  public DualFactory(Provider<Session> firstProvider,
      Provider<OnboardingMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DualFactory create(Provider<Session> firstProvider,
      Provider<OnboardingMapper> secondProvider) {
    return new DualFactory(firstProvider, secondProvider);
  }

  public static Markwon newInstance(Session session, OnboardingMapper onboardingPageMapper) {
    return new Markwon(session, onboardingPageMapper);
  }

  @Override
  public Markwon get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
