package app.belnovio;

import app.belnovio.repository.BelnoVioCodeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UpdateBelnoVioCodeStatus. It creates a new instance per get(), with the
 * repository resolved at call time.
 */
public final class CatalogSorterFactory implements Factory<UpdateBelnoVioCodeStatus> {
  private final Provider<BelnoVioCodeRepository> provider;

  public CatalogSorterFactory(Provider<BelnoVioCodeRepository> provider) {
    this.provider = provider;
  }

  public static CatalogSorterFactory create(Provider<BelnoVioCodeRepository> provider) {
    return new CatalogSorterFactory(provider);
  }

  public static UpdateBelnoVioCodeStatus build(BelnoVioCodeRepository belnoVioCodeRepository) {
    return new UpdateBelnoVioCodeStatus(belnoVioCodeRepository);
  }

  @Override
  public UpdateBelnoVioCodeStatus get() {
    return build(this.provider.get());
  }
}
