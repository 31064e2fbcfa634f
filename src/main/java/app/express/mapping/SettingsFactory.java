/*
 * Returns a new MenuToDrinkGroupsMapper on every get(); the stateless factory itself comes from a
 * holder class.
 */
package app.express.mapping;

public final class SettingsFactory implements dagger.internal.Factory<MenuToDrinkGroupsMapper> {
    private static final class InstanceHolder {
        /**
         * Created only when create() first touches the holder.
         */
        private static final SettingsFactory INSTANCE = new SettingsFactory();
    }

    public static SettingsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MenuToDrinkGroupsMapper newSettings() {
        return new MenuToDrinkGroupsMapper();
    }

    @Override
    public MenuToDrinkGroupsMapper get() {
        return newSettings();
    }
}
