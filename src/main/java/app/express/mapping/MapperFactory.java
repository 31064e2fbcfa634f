package app.express.mapping;

/**
 * Builds ContactlessResponseMapper around a MenuToMachineConfigMapper taken from its provider.
 */
public final class MapperFactory implements fl.d_2<ContactlessResponseMapper> {
    private final vm.a_2<MenuToMachineConfigMapper> parserProvider;

    public MapperFactory(vm.a_2<MenuToMachineConfigMapper> parserProvider) {
        this.parserProvider = parserProvider;
    }

    public static MapperFactory create(vm.a_2<MenuToMachineConfigMapper> parserProvider) {
        return new MapperFactory(parserProvider);
    }

    public static ContactlessResponseMapper newMapper(MenuToMachineConfigMapper menuToMachineConfigMapper) {
        return new ContactlessResponseMapper(menuToMachineConfigMapper);
    }

    @Override
    public ContactlessResponseMapper get() {
        // The parser provider is asked on each call, so every mapper may get its own parser.
        return newMapper(parserProvider.get());
    }
}
