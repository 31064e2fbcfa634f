package app.loyalty;

import app.work.u_2;

/**
 * Builds a TagWorker on every get() call, so each call returns a new instance.
 */
public final class LoyaltyStoreFactory implements fl.d_2<TagWorker> {
  private final vm.a_2<u_2> contextProvider;

  private final vm.a_2<String> nameProvider;

  public LoyaltyStoreFactory(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static LoyaltyStoreFactory create(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    return new LoyaltyStoreFactory(contextProvider, nameProvider);
  }

  public static TagWorker newInstance(vm.a_2<u_2> context, String name) {
    return new TagWorker(context, name);
  }

  @Override
  public TagWorker get() {
    // Passes the context provider as is but resolves the name now, so a changed name shows up on
    // the next call.
    return newInstance(contextProvider, nameProvider.get());
  }
}
