package app.fcm;

import app.work.u_2;

/**
 * Builds a FcmTokenEnqueuer on every get() call, so callers never share one instance through this
 * factory.
 */
public final class SecretStoreFactory implements fl.d_2<FcmTokenEnqueuer> {
  private final vm.a_2<u_2> contextProvider;

  private final vm.a_2<String> nameProvider;

  public SecretStoreFactory(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static SecretStoreFactory create(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    return new SecretStoreFactory(contextProvider, nameProvider);
  }

  public static FcmTokenEnqueuer newInstance(vm.a_2<u_2> context,
      String name) {
    return new FcmTokenEnqueuer(context, name);
  }

  @Override
  public FcmTokenEnqueuer get() {
    // Only the name is resolved here; the context provider itself is passed on, so it is read
    // later or not at all.
    return newInstance(contextProvider, nameProvider.get());
  }
}
