/*
 * Builds a TagWorker on each get() call from the WorkManager provider itself and a String resolved
 * from the name provider. create() only wraps both providers.
 */
package app.fcm;

import androidx.work.WorkManager;

public final class ContextStoreFactory implements dagger.internal.Factory<TagWorker> {
  private final javax.inject.Provider<WorkManager> contextProvider;

  private final javax.inject.Provider<String> nameProvider;

  public ContextStoreFactory(javax.inject.Provider<WorkManager> contextProvider, javax.inject.Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static ContextStoreFactory create(javax.inject.Provider<WorkManager> contextProvider,
      javax.inject.Provider<String> nameProvider) {
    return new ContextStoreFactory(contextProvider, nameProvider);
  }

  public static TagWorker newInstance(javax.inject.Provider<WorkManager> context, String name) {
    return new TagWorker(context, name);
  }

  @Override
  public TagWorker get() {
    // contextProvider is passed unresolved, so get() obtains no WorkManager; only the name is
    // fetched here, and it is fetched again on every call.
    return newInstance(contextProvider, nameProvider.get());
  }
}
