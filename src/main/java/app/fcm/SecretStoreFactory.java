/*
 * Builds an FcmTokenEnqueuer on each get() call from the WorkManager provider and the String that
 * its name provider yields. create() only stores both providers.
 */
package app.fcm;

import androidx.work.WorkManager;

public final class SecretStoreFactory implements dagger.internal.Factory<FcmTokenEnqueuer> {
  private final javax.inject.Provider<WorkManager> contextProvider;

  private final javax.inject.Provider<String> nameProvider;

  public SecretStoreFactory(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static SecretStoreFactory create(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    return new SecretStoreFactory(contextProvider, nameProvider);
  }

  /**
   * The first parameter is the Provider, not a WorkManager, so newInstance never resolves a
   * WorkManager itself.
   */
  public static FcmTokenEnqueuer newInstance(javax.inject.Provider<WorkManager> context,
      String name) {
    return new FcmTokenEnqueuer(context, name);
  }

  @Override
  public FcmTokenEnqueuer get() {
    // Only nameProvider is resolved here; contextProvider is passed through unresolved.
    return newInstance(contextProvider, nameProvider.get());
  }
}
