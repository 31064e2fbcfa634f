package app.factories;

import app.content.mapper.OnboardingMapper;
import dagger.internal.Factory;
import vm.a_2;

/**
 * Builds a Markwon from a Session and an OnboardingMapper; nothing is cached between get calls.
 */
public final class DualFactory implements Factory<Markwon> {
  private final a_2<Session> firstProvider;

  private final a_2<OnboardingMapper> secondProvider;

  public DualFactory(a_2<Session> firstProvider,
      a_2<OnboardingMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DualFactory create(a_2<Session> firstProvider,
      a_2<OnboardingMapper> secondProvider) {
    return new DualFactory(firstProvider, secondProvider);
  }

  /**
   * The Session is passed first and the mapper second, matching the constructor order.
   */
  public static Markwon newInstance(Session session, OnboardingMapper onboardingPageMapper) {
    return new Markwon(session, onboardingPageMapper);
  }

  @Override
  public Markwon get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
