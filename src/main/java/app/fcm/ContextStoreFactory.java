package app.fcm;

import app.work.u_2;

/**
 * Builds a TagWorker on every get() call, so each call yields a new instance; nothing is cached
 * here.
 */
public final class ContextStoreFactory implements fl.d_2<TagWorker> {
  private final vm.a_2<u_2> contextProvider;

  private final vm.a_2<String> nameProvider;

  public ContextStoreFactory(vm.a_2<u_2> contextProvider, vm.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static ContextStoreFactory create(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    return new ContextStoreFactory(contextProvider, nameProvider);
  }

  public static TagWorker newInstance(vm.a_2<u_2> context, String name) {
    return new TagWorker(context, name);
  }

  @Override
  public TagWorker get() {
    // The context provider is handed over unresolved, while the name is read now, once per call.
    return newInstance(contextProvider, nameProvider.get());
  }
}
