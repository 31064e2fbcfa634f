package app.express.qrcode;

import fl.d_2;

import express.api.ExpressPointsApi;

import kj.s_2;

/**
 * Injection factory that builds an BelnoVioCodeRepository from a points API and an s_2.
 */
public final class CompositeProviderFactory implements d_2<BelnoVioCodeRepository>{
  private final vm.a_2<ExpressPointsApi> firstProvider;

  private final vm.a_2<s_2> secondProvider;

  public CompositeProviderFactory(vm.a_2<ExpressPointsApi> firstProvider,
      vm.a_2<s_2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CompositeProviderFactory create(vm.a_2<ExpressPointsApi> firstProvider,
      vm.a_2<s_2> secondProvider) {
    return new CompositeProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order matches the repository constructor: the API first, then s_2.
   */
  public static BelnoVioCodeRepository provide(ExpressPointsApi api, s_2 json) {
    return new BelnoVioCodeRepository(api,json);
  }

  @Override
  public BelnoVioCodeRepository get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
