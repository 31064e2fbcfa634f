/*
 * Supplies a plain String binding by reading the module's workerName() each time get() runs.
 */
package app.di4;

public final class ConfigStringFactory implements dagger.internal.Factory<String> {
    private final ExpressModule module;

    public ConfigStringFactory(ExpressModule module) {
        this.module = module;
    }

    /**
     * Returns a new factory for the given module; it cannot share one instance the way the
     * stateless factories do, because it holds a module.
     */
    public static ConfigStringFactory create(ExpressModule module) {
        return new ConfigStringFactory(module);
    }

    /**
     * The String supplied here is the module's workerName(), wrapped by dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static String provideConfigString(ExpressModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.workerName());
    }

    @Override
    public String get() {
        return provideConfigString(module);
    }
}
