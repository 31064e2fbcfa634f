package app.belnovio;

import app.belnovio.repository.BelnoVioCodeRepository;
import dagger.internal.Factory;

/**
 * Dagger factory for GetBelnoVioCode. It creates a new instance per get(), sharing whatever
 * repository the provider returns.
 */
public final class CatalogItemFactory implements Factory<GetBelnoVioCode> {
  private final javax.inject.Provider<BelnoVioCodeRepository> provider;

  public CatalogItemFactory(javax.inject.Provider<BelnoVioCodeRepository> provider) {
    this.provider = provider;
  }

  public static CatalogItemFactory create(javax.inject.Provider<BelnoVioCodeRepository> provider) {
    return new CatalogItemFactory(provider);
  }

  public static GetBelnoVioCode build(BelnoVioCodeRepository belnoVioCodeRepository) {
    return new GetBelnoVioCode(belnoVioCodeRepository);
  }

  @Override
  public GetBelnoVioCode get() {
    return build(this.provider.get());
  }
}
