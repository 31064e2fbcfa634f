/*
 * Dagger factory for Session: get() asks the provider for an OnboardingContentSource and builds a
 * new Session from it on every call, while newInstance lets callers build one directly from a
 * source they already hold.
 */
package app.factories;

import app.di.binding.OnboardingContentSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
  private final Provider<OnboardingContentSource> provider;

  public SessionFactory(Provider<OnboardingContentSource> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(Provider<OnboardingContentSource> provider) {
    return new SessionFactory(provider);
  }

  public static Session newInstance(OnboardingContentSource contentSource) {
    return new Session(contentSource);
  }

  @Override
  public Session get() {
    return newInstance(provider.get());
  }
}
