/*
 * Produces an OnboardingProvider by passing the ContentfulOnboardingRepository from the upstream
 * Provider into AppModule.provideGetContentfulOnboardingPagesUseCase. The static provide carries
 * the whole rule, so the instance get() only fetches the input and delegates. A fresh repository
 * lookup happens on each get().
 */
package app.inject;

import app.onboarding.OnboardingProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.factories.ContentfulOnboardingRepository;

public final class ContentfulOnboardingPagesProvider implements Factory<OnboardingProvider> {
  private final AppModule module;

  private final Provider<ContentfulOnboardingRepository> provider;

  public ContentfulOnboardingPagesProvider(AppModule module, Provider<ContentfulOnboardingRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContentfulOnboardingPagesProvider create(AppModule module, Provider<ContentfulOnboardingRepository> provider) {
    return new ContentfulOnboardingPagesProvider(module, provider);
  }

  public static OnboardingProvider provide(AppModule module, ContentfulOnboardingRepository onboardingFactory) {
    // A null from the module aborts with NullPointerException rather than reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(module.provideGetContentfulOnboardingPagesUseCase(onboardingFactory));
  }

  @Override
  public OnboardingProvider get() {
    return provide(module, provider.get());
  }
}
