package app.express.qrcode;

import dagger.internal.Factory;

import express.api.ExpressPointsApi;

import com.squareup.moshi.Moshi;

/**
 * Injection factory that builds an BelnoVioCodeRepository from a points API and an Moshi.
 */
public final class CompositeProviderFactory implements Factory<BelnoVioCodeRepository>{
  private final javax.inject.Provider<ExpressPointsApi> firstProvider;

  private final javax.inject.Provider<Moshi> secondProvider;

  public CompositeProviderFactory(javax.inject.Provider<ExpressPointsApi> firstProvider,
      javax.inject.Provider<Moshi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CompositeProviderFactory create(javax.inject.Provider<ExpressPointsApi> firstProvider,
      javax.inject.Provider<Moshi> secondProvider) {
    return new CompositeProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order matches the repository constructor: the API first, then Moshi.
   */
  public static BelnoVioCodeRepository provide(ExpressPointsApi api, Moshi json) {
    return new BelnoVioCodeRepository(api,json);
  }

  @Override
  public BelnoVioCodeRepository get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
