package app.inject;

import app.logging.Logger;
import fl.d_2;
import fl.g_2;

/**
 * Supplies Logger from AppModule.provideDefaultHandler, with no other dependency.
 */
public final class LoggerFactory implements d_2<Logger> {
    private final AppModule module;

    public LoggerFactory(AppModule module) {
        this.module = module;
    }

    public static LoggerFactory create(AppModule module) {
        return new LoggerFactory(module);
    }

    /**
     * The module's value passes through g_2.e.
     */
    public static Logger provideLogger(AppModule module) {
        return g_2.e(module.provideDefaultHandler());
    }

    @Override
    public Logger get() {
        return provideLogger(module);
    }
}
