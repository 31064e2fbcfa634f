package app.express.mapping;

/**
 * Assembles ExpressMachineDataMapper from three mappers; the last-ordered-product mapper is handed
 * over lazily.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ExpressMachineDataMapper> {
    private final javax.inject.Provider<MenuToDrinkGroupsMapper> settingsProvider;
    private final javax.inject.Provider<ContactlessResponseMapper> parserProvider;
    private final javax.inject.Provider<LastOrderedProductMapper> cacheProvider;

    public RepositoryFactory(javax.inject.Provider<MenuToDrinkGroupsMapper> settingsProvider, javax.inject.Provider<ContactlessResponseMapper> parserProvider, javax.inject.Provider<LastOrderedProductMapper> cacheProvider) {
        this.settingsProvider = settingsProvider;
        this.parserProvider = parserProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RepositoryFactory create(javax.inject.Provider<MenuToDrinkGroupsMapper> settingsProvider, javax.inject.Provider<ContactlessResponseMapper> parserProvider, javax.inject.Provider<LastOrderedProductMapper> cacheProvider) {
        return new RepositoryFactory(settingsProvider, parserProvider, cacheProvider);
    }

    /**
     * The third argument is a dagger.Lazy wrapper, not a ready mapper, so the mapper may be created
     * only when it is actually used.
     */
    public static ExpressMachineDataMapper newRepository(MenuToDrinkGroupsMapper menuToDrinkGroupsMapper, ContactlessResponseMapper contactlessResponseMapper, dagger.Lazy<LastOrderedProductMapper> lastOrderedProductMapper) {
        return new ExpressMachineDataMapper(menuToDrinkGroupsMapper, contactlessResponseMapper, lastOrderedProductMapper);
    }

    @Override
    public ExpressMachineDataMapper get() {
        // dagger.internal.DoubleCheck.a wraps the provider instead of calling get(), so the product mapper is not built
        // along with this one.
        return newRepository(settingsProvider.get(), parserProvider.get(), dagger.internal.DoubleCheck.lazy(cacheProvider));
    }
}
