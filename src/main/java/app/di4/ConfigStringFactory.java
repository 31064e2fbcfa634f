package app.di4;

public final class ConfigStringFactory implements fl.d_2<String> {
    private final ExpressModule module;

    public ConfigStringFactory(ExpressModule module) {
        this.module = module;
    }

    public static ConfigStringFactory create(ExpressModule module) {
        return new ConfigStringFactory(module);
    }

    /**
     * The String supplied here is the module's workerName(), wrapped by fl.g_2.e.
     */
    public static String provideConfigString(ExpressModule module) {
        return fl.g_2.e(module.workerName());
    }

    @Override
    public String get() {
        return provideConfigString(module);
    }
}
