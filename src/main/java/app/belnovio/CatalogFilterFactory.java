package app.belnovio;

import app.belnovio.repository.BelnoVioCodeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetBelnoVioCodeStatus. It creates a new instance per get(), with the
 * repository resolved at call time.
 */
public final class CatalogFilterFactory implements Factory<GetBelnoVioCodeStatus> {
  private final Provider<BelnoVioCodeRepository> provider;

  public CatalogFilterFactory(Provider<BelnoVioCodeRepository> provider) {
    this.provider = provider;
  }

  public static CatalogFilterFactory create(Provider<BelnoVioCodeRepository> provider) {
    return new CatalogFilterFactory(provider);
  }

  public static GetBelnoVioCodeStatus build(BelnoVioCodeRepository belnoVioCodeRepository) {
    return new GetBelnoVioCodeStatus(belnoVioCodeRepository);
  }

  @Override
  public GetBelnoVioCodeStatus get() {
    return build(this.provider.get());
  }
}
