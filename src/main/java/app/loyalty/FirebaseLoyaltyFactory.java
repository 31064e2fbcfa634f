package app.loyalty;

import app.work.u_2;
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer;

/**
 * Builds a FcmTokenWorkEnqueuer on every get() call; this factory keeps no instance between calls.
 */
public final class FirebaseLoyaltyFactory implements fl.d_2<FcmTokenWorkEnqueuer> {
  private final vm.a_2<u_2> contextProvider;

  private final vm.a_2<String> nameProvider;

  public FirebaseLoyaltyFactory(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static FirebaseLoyaltyFactory create(vm.a_2<u_2> contextProvider,
      vm.a_2<String> nameProvider) {
    return new FirebaseLoyaltyFactory(contextProvider, nameProvider);
  }

  public static FcmTokenWorkEnqueuer newInstance(vm.a_2<u_2> context,
      String name) {
    return new FcmTokenWorkEnqueuer(context, name);
  }

  @Override
  public FcmTokenWorkEnqueuer get() {
    // The context provider goes through unresolved, so only nameProvider.get() runs during this
    // call.
    return newInstance(contextProvider, nameProvider.get());
  }
}
