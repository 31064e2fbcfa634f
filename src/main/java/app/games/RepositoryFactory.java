/*
 * Builds GameDataRepository objects from a GameCache, a UserSessionStore and two mappers that
 * convert between game entities and data. The four providers are held from construction. get
 * resolves each of them once per call and passes the results to newInstance, which calls the
 * repository constructor in the fixed order: cache, user store, entity-to-data mapper,
 * data-to-entity mapper.
 */
package app.games;

import dagger.internal.Factory;

import app.di.prefs.UserSessionStore;
import app.loyalty.mapping2.GameDataToEntityMapper;
import app.loyalty.mapping2.GameEntityToDataMapper;
import loyalty.cache.GameCache;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GameDataRepository> {
	private final Provider<GameCache> cacheProvider;
	private final Provider<UserSessionStore> userStoreProvider;
	private final Provider<GameEntityToDataMapper> entityToDataMapperProvider;
	private final Provider<GameDataToEntityMapper> dataToEntityMapperProvider;

	public RepositoryFactory(
		Provider<GameCache> cacheProvider
	,	Provider<UserSessionStore> userStoreProvider
	,	Provider<GameEntityToDataMapper> entityToDataMapperProvider
	,	Provider<GameDataToEntityMapper> dataToEntityMapperProvider
	) {
		this.cacheProvider = cacheProvider;
		this.userStoreProvider = userStoreProvider;
		this.entityToDataMapperProvider = entityToDataMapperProvider;
		this.dataToEntityMapperProvider = dataToEntityMapperProvider;
	}

	public static  RepositoryFactory create(
		Provider<GameCache> cacheProvider
	,	Provider<UserSessionStore> userStoreProvider
	,	Provider<GameEntityToDataMapper> entityToDataMapperProvider
	,	Provider<GameDataToEntityMapper> dataToEntityMapperProvider
	) {
		return new RepositoryFactory(
				cacheProvider,
				userStoreProvider,
				entityToDataMapperProvider,
				dataToEntityMapperProvider
		);
	}

	public static  GameDataRepository newInstance(
		GameCache cache
	,	UserSessionStore userStore
	,	GameEntityToDataMapper entityToDataMapper
	,	GameDataToEntityMapper dataToEntityMapper
	) {
		return new GameDataRepository(
				cache,
				userStore,
				entityToDataMapper,
				dataToEntityMapper
		);
	}

	/**
	 * Providers are called in argument order on every get, and each call yields a new repository
	 * instance; nothing in this class keeps a previous one.
	 */
	@Override public GameDataRepository get() {
		return newInstance(cacheProvider.get(), userStoreProvider.get(), entityToDataMapperProvider.get(), dataToEntityMapperProvider.get());
	}
}
