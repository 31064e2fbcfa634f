/*
 * Wires ChangeSelectedStore from six dependencies. Three of them, ShouldMigrateUseCase,
 * CartExistsCheck and AttemptStoreMigration, are the types that SessionProviderFactory,
 * SessionManagerFactory and RepositoryFactory in this package produce. The other three are a
 * StoreChangeUseCase, an EmptyCartUseCase and an analytics tracker. Each get resolves all six
 * providers in declaration order and constructs a new ChangeSelectedStore.
 */
package app.cart3;

import analytics.CompositeAnalyticsTracker;
import app.cart2.EmptyCartUseCase;
import app.di.providers.StoreChangeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ChangeSelectedStore> {
  private final Provider<ShouldMigrateUseCase> settingsProvider;

  private final Provider<CartExistsCheck> sessionProvider;

  private final Provider<AttemptStoreMigration> clientProvider;

  private final Provider<StoreChangeUseCase> repoProvider;

  private final Provider<EmptyCartUseCase> dbProvider;

  private final Provider<CompositeAnalyticsTracker> loggerProvider;

  /**
   * The parameter names do not match the types they carry. settings is the migrate check, session
   * the cart-exists check, client the migration, db the empty-cart use case and logger the
   * tracker.
   */
  public ServiceFactory(
      Provider<ShouldMigrateUseCase> settingsProvider,
      Provider<CartExistsCheck> sessionProvider,
      Provider<AttemptStoreMigration> clientProvider,
      Provider<StoreChangeUseCase> repoProvider,
      Provider<EmptyCartUseCase> dbProvider,
      Provider<CompositeAnalyticsTracker> loggerProvider) {
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.repoProvider = repoProvider;
    this.dbProvider = dbProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ServiceFactory create(
      Provider<ShouldMigrateUseCase> settingsProvider,
      Provider<CartExistsCheck> sessionProvider,
      Provider<AttemptStoreMigration> clientProvider,
      Provider<StoreChangeUseCase> repoProvider,
      Provider<EmptyCartUseCase> dbProvider,
      Provider<CompositeAnalyticsTracker> loggerProvider) {
    return new ServiceFactory(
        settingsProvider, sessionProvider, clientProvider, repoProvider, dbProvider, loggerProvider);
  }

  /**
   * The argument order is migrate check, cart check, migration, store change, empty cart, tracker,
   * which must line up with the ChangeSelectedStore constructor.
   */
  public static ChangeSelectedStore newInstance(
      ShouldMigrateUseCase settings,
      CartExistsCheck session,
      AttemptStoreMigration client,
      StoreChangeUseCase repo,
      EmptyCartUseCase db,
      CompositeAnalyticsTracker logger) {
    return new ChangeSelectedStore(settings, session, client, repo, db, logger);
  }

  @Override
  public ChangeSelectedStore get() {
    // Every provider is asked on each call. Whether two ChangeSelectedStore instances share a use
    // case is therefore decided by that provider, not here.
    return newInstance(
        settingsProvider.get(),
        sessionProvider.get(),
        clientProvider.get(),
        repoProvider.get(),
        dbProvider.get(),
        loggerProvider.get());
  }
}
