/*
 * Obtains a SyncRunner from AppModule.provideContentfulRequestSync, passing it the
 * ContentfulSyncRunner from the held Provider. The static provide carries the call and the
 * non-null check, so get() and direct callers behave alike.
 */
package app.inject;

import app.contentful.ContentfulSyncRunner;
import sync.SyncRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncRunnerProvider implements Factory<SyncRunner> {
  private final AppModule module;

  private final Provider<ContentfulSyncRunner> provider;

  public SyncRunnerProvider(AppModule module, Provider<ContentfulSyncRunner> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SyncRunnerProvider create(AppModule module, Provider<ContentfulSyncRunner> provider) {
    return new SyncRunnerProvider(module, provider);
  }

  public static SyncRunner provide(AppModule module, ContentfulSyncRunner contentfulSyncRunner) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideContentfulRequestSync(contentfulSyncRunner));
  }

  @Override
  public SyncRunner get() {
    return provide(module, provider.get());
  }
}
