/*
 * Produces a new ContactlessResponseMapper per request, built around a MenuToMachineConfigMapper
 * obtained from a provider at that time.
 */
package app.express.mapping;

public final class MapperFactory implements dagger.internal.Factory<ContactlessResponseMapper> {
    private final javax.inject.Provider<MenuToMachineConfigMapper> parserProvider;

    public MapperFactory(javax.inject.Provider<MenuToMachineConfigMapper> parserProvider) {
        this.parserProvider = parserProvider;
    }

    public static MapperFactory create(javax.inject.Provider<MenuToMachineConfigMapper> parserProvider) {
        return new MapperFactory(parserProvider);
    }

    public static ContactlessResponseMapper newMapper(MenuToMachineConfigMapper menuToMachineConfigMapper) {
        return new ContactlessResponseMapper(menuToMachineConfigMapper);
    }

    @Override
    public ContactlessResponseMapper get() {
        // The parser is fetched from its provider before the mapper is constructed, once per get()
        // call.
        return newMapper(parserProvider.get());
    }
}
