/*
 * Builds the token work enqueuer from the domain package on each get() call. It gives the enqueuer
 * the WorkManager provider unresolved, together with the String that its name provider yields.
 * create() only stores the two providers.
 */
package app.loyalty;

import androidx.work.WorkManager;
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer;

public final class FirebaseLoyaltyFactory implements dagger.internal.Factory<FcmTokenWorkEnqueuer> {
  private final javax.inject.Provider<WorkManager> contextProvider;

  private final javax.inject.Provider<String> nameProvider;

  public FirebaseLoyaltyFactory(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static FirebaseLoyaltyFactory create(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    return new FirebaseLoyaltyFactory(contextProvider, nameProvider);
  }

  /**
   * This takes the provider rather than a WorkManager, so building the enqueuer in this factory,
   * directly or through get(), never asks for a WorkManager.
   */
  public static FcmTokenWorkEnqueuer newInstance(javax.inject.Provider<WorkManager> context,
      String name) {
    return new FcmTokenWorkEnqueuer(context, name);
  }

  @Override
  public FcmTokenWorkEnqueuer get() {
    // Each call builds a new enqueuer, and the name is fetched again each time.
    return newInstance(contextProvider, nameProvider.get());
  }
}
