/*
 * Turns a LastContentfulSyncStore into a LastContentfulSyncStorage via
 * AppModule.provideContentfulStorage. get() fetches the store from the held Provider and then
 * defers to the static provide, which also serves callers that already hold a store.
 */
package app.inject;

import app.contentful.cache.LastContentfulSyncStore;
import storage.LastContentfulSyncStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentfulStorageProvider implements Factory<LastContentfulSyncStorage> {
  private final AppModule module;

  private final Provider<LastContentfulSyncStore> provider;

  public ContentfulStorageProvider(AppModule module, Provider<LastContentfulSyncStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LastContentfulSyncStorage get() {
    return provide(module, provider.get());
  }

  public static LastContentfulSyncStorage provide(AppModule module, LastContentfulSyncStore lastContentfulSyncStore) {
    // A null storage is rejected with NullPointerException through Dagger's provides check.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulStorage(lastContentfulSyncStore));
  }

  public static ContentfulStorageProvider create(AppModule module, Provider<LastContentfulSyncStore> provider) {
    return new ContentfulStorageProvider(module, provider);
  }
}
