/*
 * Builds this package's TagWorker on each get() call from the unresolved WorkManager provider and
 * the String from the name provider. create() only wraps both providers.
 */
package app.loyalty;

import androidx.work.WorkManager;

public final class LoyaltyStoreFactory implements dagger.internal.Factory<TagWorker> {
  private final javax.inject.Provider<WorkManager> contextProvider;

  private final javax.inject.Provider<String> nameProvider;

  public LoyaltyStoreFactory(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static LoyaltyStoreFactory create(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    return new LoyaltyStoreFactory(contextProvider, nameProvider);
  }

  /**
   * newInstance receives the provider, not a WorkManager, so no WorkManager is requested while the
   * worker is built here.
   */
  public static TagWorker newInstance(javax.inject.Provider<WorkManager> context, String name) {
    return new TagWorker(context, name);
  }

  @Override
  public TagWorker get() {
    return newInstance(contextProvider, nameProvider.get());
  }
}
