/*
 * Supplies VoidAction values to the dependency-injection graph; both get() and the static
 * provide() return whatever ApiDefaults.defaults.voidAction() returns on that call.
 */
package app.defaults;

import actions.VoidAction;

import dagger.internal.Factory;

public final class CoreKeyFactory implements Factory<VoidAction> {

    public static VoidAction provide() {
        return ApiDefaults.defaults.voidAction();
    }

    public static CoreKeyFactory create() {
        // Every call returns the same factory, created once when InstanceHolder is first loaded.
        return CoreKeyFactory.InstanceHolder.getInstance();
    }

    // Holds the single shared factory instance.
    private static final class InstanceHolder {
        private static final CoreKeyFactory INSTANCE = new CoreKeyFactory();

        static CoreKeyFactory getInstance() { return INSTANCE; }
    }

    @Override
    public VoidAction get() {
        return provide();
    }
}
