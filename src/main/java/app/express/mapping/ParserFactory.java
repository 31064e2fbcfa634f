/*
 * Hands out a new MenuToMachineConfigMapper on each get(); the factory has no state, so the one
 * instance held by the holder class serves all callers.
 */
package app.express.mapping;

public final class ParserFactory implements dagger.internal.Factory<MenuToMachineConfigMapper> {
    private static final class InstanceHolder {
        private static final ParserFactory INSTANCE = new ParserFactory();
    }

    public static ParserFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MenuToMachineConfigMapper newParser() {
        return new MenuToMachineConfigMapper();
    }

    @Override
    public MenuToMachineConfigMapper get() {
        return newParser();
    }
}
