/*
 * Dagger factory for MenuAdapter fed by three providers: a Markwon, an OnboardingPageMapper and a
 * FirstOnboardingStorage. get() resolves all three on each call and passes them to newInstance,
 * which constructs the adapter. create and newInstance are static, so callers can build either the
 * factory or an adapter directly.
 */
package app.factories;

import app.onboarding.OnboardingPageMapper;
import dagger.internal.Factory;
import storage.FirstOnboardingStorage;
import javax.inject.Provider;

public final class TripleFactory implements Factory<MenuAdapter> {
  private final Provider<Markwon> firstProvider;

  private final Provider<OnboardingPageMapper> secondProvider;

  private final Provider<FirstOnboardingStorage> thirdProvider;

  public TripleFactory(Provider<Markwon> firstProvider,
      Provider<OnboardingPageMapper> secondProvider, Provider<FirstOnboardingStorage> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TripleFactory create(Provider<Markwon> firstProvider,
      Provider<OnboardingPageMapper> secondProvider,
      Provider<FirstOnboardingStorage> thirdProvider) {
    return new TripleFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static MenuAdapter newInstance(Markwon markdownFormatter,
      OnboardingPageMapper pageMapper, FirstOnboardingStorage onboardingStorage) {
    return new MenuAdapter(markdownFormatter, pageMapper, onboardingStorage);
  }

  @Override
  public MenuAdapter get() {
    // Java evaluates the arguments left to right, so the providers are queried first, second,
    // third, and any side effects of providing happen in that order.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
