/*
 * Dagger factory for XNode. It resolves a DeleteCardUseCase from the provider and hands it to the
 * module's provideRefreshCard on every get().
 */
package app.inject;

import cards.XNode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import loyalty.DeleteCardUseCase;

public final class XNodeFactory implements Factory<XNode> {
  private final AppModule component;

  private final Provider<DeleteCardUseCase> provider;

  public XNodeFactory(AppModule component, Provider<DeleteCardUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static XNodeFactory create(AppModule component, Provider<DeleteCardUseCase> provider) {
    return new XNodeFactory(component, provider);
  }

  public static XNode provideXNode(AppModule component, DeleteCardUseCase deleteCardUseCase) {
    // Preconditions.checkNotNullFromProvides throws if provideRefreshCard returns null, so no null
    // XNode is ever handed out.
    return Preconditions.checkNotNullFromProvides(component.provideRefreshCard(deleteCardUseCase));
  }

  @Override
  public XNode get() {
    return provideXNode(component, provider.get());
  }
}
