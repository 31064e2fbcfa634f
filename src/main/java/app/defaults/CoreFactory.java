/*
 * Supplies CartFlowSource values to the dependency-injection graph; both get() and the static
 * provide() return whatever ApiDefaults.defaults.cartFlowSource() returns on that call.
 */
package app.defaults;

import actions.CartFlowSource;

import dagger.internal.Factory;

public final class CoreFactory implements Factory<CartFlowSource> {

    public static CartFlowSource provide() {
        return ApiDefaults.defaults.cartFlowSource();
    }

    public static CoreFactory create() {
        // Every call returns the same factory, created once when InstanceHolder is first loaded.
        return InstanceHolder.getInstance();
    }

    // Holds the single shared factory instance.
    private static final class InstanceHolder {
        private static final CoreFactory INSTANCE = new CoreFactory();

        static CoreFactory getInstance() { return INSTANCE; }
    }

    @Override
    public CartFlowSource get() {
        return provide();
    }
}
