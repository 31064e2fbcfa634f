package app.factories;

import app.onboarding.OnboardingPageMapper;
import dagger.internal.Factory;
import storage.FirstOnboardingStorage;
import vm.a_2;

/**
 * Builds a MenuAdapter from three providers; each get call creates a new adapter and queries all
 * three providers again.
 */
public final class TripleFactory implements Factory<MenuAdapter> {
  private final a_2<Markwon> firstProvider;

  private final a_2<OnboardingPageMapper> secondProvider;

  private final a_2<FirstOnboardingStorage> thirdProvider;

  public TripleFactory(a_2<Markwon> firstProvider,
      a_2<OnboardingPageMapper> secondProvider, a_2<FirstOnboardingStorage> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TripleFactory create(a_2<Markwon> firstProvider,
      a_2<OnboardingPageMapper> secondProvider,
      a_2<FirstOnboardingStorage> thirdProvider) {
    return new TripleFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Argument order must match the MenuAdapter constructor: formatter, page mapper, then storage.
   */
  public static MenuAdapter newInstance(Markwon markdownFormatter,
      OnboardingPageMapper pageMapper, FirstOnboardingStorage onboardingStorage) {
    return new MenuAdapter(markdownFormatter, pageMapper, onboardingStorage);
  }

  @Override
  public MenuAdapter get() {
    // Providers are queried in field order, first to third, on every call.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
