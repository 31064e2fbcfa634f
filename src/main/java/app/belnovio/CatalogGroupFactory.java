package app.belnovio;

import app.belnovio.repository.BelnoVioCodeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetBelnoVioCodes. It creates a new instance per get(), with the repository
 * resolved at call time.
 */
public final class CatalogGroupFactory implements Factory<GetBelnoVioCodes> {
  private final Provider<BelnoVioCodeRepository> provider;

  public CatalogGroupFactory(Provider<BelnoVioCodeRepository> provider) {
    this.provider = provider;
  }

  public static CatalogGroupFactory create(Provider<BelnoVioCodeRepository> provider) {
    return new CatalogGroupFactory(provider);
  }

  public static GetBelnoVioCodes build(BelnoVioCodeRepository belnoVioCodeRepository) {
    return new GetBelnoVioCodes(belnoVioCodeRepository);
  }

  @Override
  public GetBelnoVioCodes get() {
    return build(this.provider.get());
  }
}
