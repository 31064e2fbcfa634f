/*
 * Dagger factory that turns the UxCamAnalytics from its provider into the Analytics2 returned by
 * the module's provideUxAnalytics. Each get() resolves the dependency and calls the module again.
 */
package app.inject;

import app.analytics.UxCamAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.Analytics2;

public final class XFormFactory implements Factory<Analytics2> {
  private final AppModule component;

  private final Provider<UxCamAnalytics> provider;

  public XFormFactory(AppModule component, Provider<UxCamAnalytics> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static XFormFactory create(AppModule component, Provider<UxCamAnalytics> provider) {
    return new XFormFactory(component, provider);
  }

  public static Analytics2 provideXForm(AppModule component,
      UxCamAnalytics uxCamAnalytics) {
    // Preconditions.checkNotNullFromProvides rejects a null result, so the module method must always return an instance.
    return Preconditions.checkNotNullFromProvides(component.provideUxAnalytics(uxCamAnalytics));
  }

  @Override
  public Analytics2 get() {
    // Nothing is cached here, so repeated calls return whatever the module method returns for a
    // freshly resolved UxCamAnalytics.
    return provideXForm(component, provider.get());
  }
}
