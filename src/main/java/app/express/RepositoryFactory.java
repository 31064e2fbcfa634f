/*
 * Dagger factory with a single dependency: get() resolves the BelnoVioCodeRepository provider on
 * every call and passes the result to the static provide(), which code already holding a
 * repository can call directly.
 */
package app.express;

import belnovio.BelnoVioCodeRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a new BelnoVioCodeFetcher per get(), wrapping the provided BelnoVioCodeRepository.
 */
public final class RepositoryFactory implements Factory<BelnoVioCodeFetcher> {
  /**
   * Resolved on each get(); fetchers share a repository only if this provider returns the same
   * one.
   */
  private final Provider<BelnoVioCodeRepository> sourceProvider;

  public RepositoryFactory(Provider<BelnoVioCodeRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RepositoryFactory create(Provider<BelnoVioCodeRepository> sourceProvider) {
    return new RepositoryFactory(sourceProvider);
  }

  public static BelnoVioCodeFetcher provide(BelnoVioCodeRepository sourceProvider) {
    return new BelnoVioCodeFetcher(sourceProvider);
  }

  @Override
  public BelnoVioCodeFetcher get() {
    return provide(sourceProvider.get());
  }
}
