/*
 * Turns an FcmTokenRepository into the FcmTokenSource binding by calling
 * AppModule.provideFcmTokenRepository and checking the result for null.
 */
package app.inject;

import app.fcm2.FcmTokenRepository;
import app.fcm2.FcmTokenSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FcmTokenSourceFactory implements Factory<FcmTokenSource> {
  private final AppModule component;

  private final Provider<FcmTokenRepository> provider;

  public FcmTokenSourceFactory(AppModule component, Provider<FcmTokenRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static FcmTokenSourceFactory create(AppModule component,
      Provider<FcmTokenRepository> provider) {
    return new FcmTokenSourceFactory(component, provider);
  }

  public static FcmTokenSource provideFcmTokenSource(AppModule component,
      FcmTokenRepository repository) {
    // Rejecting null here means consumers of FcmTokenSource never receive null through this
    // factory.
    return Preconditions.checkNotNullFromProvides(component.provideFcmTokenRepository(repository));
  }

  @Override
  public FcmTokenSource get() {
    // Each call pulls the repository from its provider before invoking the module.
    return provideFcmTokenSource(component, provider.get());
  }
}
