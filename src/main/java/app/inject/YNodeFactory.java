/*
 * Dagger factory that supplies a CompletableUseCase built by the module's
 * provideRefreshUserMetaDataUseCase from a RefreshFcmMetadataUseCase. Each get() resolves that
 * dependency from the provider and then calls the module method.
 */
package app.inject;

import app.usecase.CompletableUseCase;
import app.work3.RefreshFcmMetadataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YNodeFactory implements Factory<CompletableUseCase> {
  private final AppModule component;

  /**
   * Yields the RefreshFcmMetadataUseCase handed to the module on each get(); whether a fresh
   * instance comes back depends on how this provider is scoped.
   */
  private final Provider<RefreshFcmMetadataUseCase> provider;

  public YNodeFactory(AppModule component,
      Provider<RefreshFcmMetadataUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static YNodeFactory create(AppModule component,
      Provider<RefreshFcmMetadataUseCase> provider) {
    return new YNodeFactory(component, provider);
  }

  public static CompletableUseCase provideYNode(AppModule component,
      RefreshFcmMetadataUseCase refreshFcmMetadataUseCase) {
    // Preconditions.checkNotNullFromProvides turns a null from provideRefreshUserMetaDataUseCase into an immediate
    // failure.
    return Preconditions.checkNotNullFromProvides(component.provideRefreshUserMetaDataUseCase(refreshFcmMetadataUseCase));
  }

  @Override
  public CompletableUseCase get() {
    // The dependency is resolved before the module call, so a failure in the provider surfaces
    // here, before any module code runs.
    return provideYNode(component, provider.get());
  }
}
