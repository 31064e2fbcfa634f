package app.express.mapping;

/**
 * Assembles ExpressMachineDataMapper from three mappers; the last-ordered-product mapper is handed
 * over lazily.
 */
public final class RepositoryFactory implements fl.d_2<ExpressMachineDataMapper> {
    private final vm.a_2<MenuToDrinkGroupsMapper> settingsProvider;
    private final vm.a_2<ContactlessResponseMapper> parserProvider;
    private final vm.a_2<LastOrderedProductMapper> cacheProvider;

    public RepositoryFactory(vm.a_2<MenuToDrinkGroupsMapper> settingsProvider, vm.a_2<ContactlessResponseMapper> parserProvider, vm.a_2<LastOrderedProductMapper> cacheProvider) {
        this.settingsProvider = settingsProvider;
        this.parserProvider = parserProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RepositoryFactory create(vm.a_2<MenuToDrinkGroupsMapper> settingsProvider, vm.a_2<ContactlessResponseMapper> parserProvider, vm.a_2<LastOrderedProductMapper> cacheProvider) {
        return new RepositoryFactory(settingsProvider, parserProvider, cacheProvider);
    }

    /**
     * The third argument is a cl.a_2 wrapper, not a ready mapper, so the mapper may be created
     * only when it is actually used.
     */
    public static ExpressMachineDataMapper newRepository(MenuToDrinkGroupsMapper menuToDrinkGroupsMapper, ContactlessResponseMapper contactlessResponseMapper, cl.a_2<LastOrderedProductMapper> lastOrderedProductMapper) {
        return new ExpressMachineDataMapper(menuToDrinkGroupsMapper, contactlessResponseMapper, lastOrderedProductMapper);
    }

    @Override
    public ExpressMachineDataMapper get() {
        // fl.c_2.a wraps the provider instead of calling get(), so the product mapper is not built
        // along with this one.
        return newRepository(settingsProvider.get(), parserProvider.get(), fl.c_2.a(cacheProvider));
    }
}
