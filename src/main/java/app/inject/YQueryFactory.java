package app.inject;

import app.loyalty.preferences.QuaviNorFetchUseCase;
import app.usecase.QuaviNorQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies QuaviNorQuery by wrapping a QuaviNorFetchUseCase via the module; no
 * instance is reused across get() calls by this class.
 */
public final class YQueryFactory implements Factory<QuaviNorQuery> {
  private final AppModule component;

  private final Provider<QuaviNorFetchUseCase> provider;

  public YQueryFactory(AppModule component,
      Provider<QuaviNorFetchUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static YQueryFactory create(AppModule component,
      Provider<QuaviNorFetchUseCase> provider) {
    return new YQueryFactory(component, provider);
  }

  public static QuaviNorQuery provideYQuery(AppModule component,
      QuaviNorFetchUseCase quaviNorFetchUseCase) {
    // Preconditions.checkNotNullFromProvides turns a null from provideGetContactPreferenceUseCase into an immediate
    // failure.
    return Preconditions.checkNotNullFromProvides(component.provideGetContactPreferenceUseCase(quaviNorFetchUseCase));
  }

  @Override
  public QuaviNorQuery get() {
    return provideYQuery(component, provider.get());
  }
}
