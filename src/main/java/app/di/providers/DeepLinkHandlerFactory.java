/*
 * Builds a DeepLinkHandler from eight dependencies: UserSessionStore, ContactlessDeepLinkStore,
 * ShareRewardsStorage, PendingTokenStore, CsdUserTrialStorage, CollectStoreState, GameDaoImpl and
 * TabKeyMapper. The constructor and create() only hold the Providers. Only get() resolves them, in
 * declaration order, before newInstance builds a new handler. DeepLinkRouterFactory in this
 * package takes a Provider of this handler type, so building a router can reach every dependency
 * listed here.
 */
package app.di.providers;

import app.di.prefs.CollectStoreState;
import app.di.prefs.ContactlessDeepLinkStore;
import app.di.prefs.CsdUserTrialStorage;
import app.di.prefs.PendingTokenStore;
import app.di.prefs.UserSessionStore;
import app.navigation.TabKeyMapper;
import loyalty.cache.GameDaoImpl;

import app.storage.ShareRewardsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * The field and parameter names say "UsedStorage" while the type is ContactlessDeepLinkStore;
   * only the type decides which binding Dagger supplies.
   */
  private final Provider<ContactlessDeepLinkStore> contactlessDeepLinkUsedStorageProvider;

  private final Provider<ShareRewardsStorage> shareRewardsStorageProvider;

  private final Provider<PendingTokenStore> pendingTokenStoreProvider;

  private final Provider<CsdUserTrialStorage> csdUserTrialStorageProvider;

  private final Provider<CollectStoreState> collectStoreStateProvider;

  /**
   * Typed as the concrete GameDaoImpl rather than an interface, so a binding for that exact class
   * must exist in the container.
   */
  private final Provider<GameDaoImpl> gameDaoProvider;

  private final Provider<TabKeyMapper> tabKeyMapperProvider;

  public DeepLinkHandlerFactory(Provider<UserSessionStore> userSessionStoreProvider,
      Provider<ContactlessDeepLinkStore> contactlessDeepLinkUsedStorageProvider,
      Provider<ShareRewardsStorage> shareRewardsStorageProvider,
      Provider<PendingTokenStore> pendingTokenStoreProvider,
      Provider<CsdUserTrialStorage> csdUserTrialStorageProvider,
      Provider<CollectStoreState> collectStoreStateProvider, Provider<GameDaoImpl> gameDaoProvider,
      Provider<TabKeyMapper> tabKeyMapperProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.contactlessDeepLinkUsedStorageProvider = contactlessDeepLinkUsedStorageProvider;
    this.shareRewardsStorageProvider = shareRewardsStorageProvider;
    this.pendingTokenStoreProvider = pendingTokenStoreProvider;
    this.csdUserTrialStorageProvider = csdUserTrialStorageProvider;
    this.collectStoreStateProvider = collectStoreStateProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.tabKeyMapperProvider = tabKeyMapperProvider;
  }

  public static DeepLinkHandlerFactory create(Provider<UserSessionStore> userSessionStoreProvider,
      Provider<ContactlessDeepLinkStore> contactlessDeepLinkUsedStorageProvider,
      Provider<ShareRewardsStorage> shareRewardsStorageProvider,
      Provider<PendingTokenStore> pendingTokenStoreProvider,
      Provider<CsdUserTrialStorage> csdUserTrialStorageProvider,
      Provider<CollectStoreState> collectStoreStateProvider, Provider<GameDaoImpl> gameDaoProvider,
      Provider<TabKeyMapper> tabKeyMapperProvider) {
    return new DeepLinkHandlerFactory(userSessionStoreProvider,
        contactlessDeepLinkUsedStorageProvider, shareRewardsStorageProvider,
        pendingTokenStoreProvider, csdUserTrialStorageProvider, collectStoreStateProvider,
        gameDaoProvider, tabKeyMapperProvider);
  }

  public static DeepLinkHandler newInstance(UserSessionStore userSessionStore,
      ContactlessDeepLinkStore contactlessDeepLinkUsedStorage,
      ShareRewardsStorage shareRewardsStorage, PendingTokenStore pendingTokenStore,
      CsdUserTrialStorage csdUserTrialStorage, CollectStoreState collectStoreState,
      GameDaoImpl gameDao, TabKeyMapper tabKeyMapper) {
    return new DeepLinkHandler(userSessionStore, contactlessDeepLinkUsedStorage,
        shareRewardsStorage, pendingTokenStore, csdUserTrialStorage, collectStoreState, gameDao,
        tabKeyMapper);
  }

  @Override
  public DeepLinkHandler get() {
    // Eight Provider.get() calls run in parameter order on every call. Whether a dependency is
    // shared between handlers depends only on what its Provider returns.
    return newInstance(userSessionStoreProvider.get(),
        contactlessDeepLinkUsedStorageProvider.get(), shareRewardsStorageProvider.get(),
        pendingTokenStoreProvider.get(), csdUserTrialStorageProvider.get(),
        collectStoreStateProvider.get(), gameDaoProvider.get(), tabKeyMapperProvider.get());
  }
}
