/*
 * Binds ApiConfig by returning the injected FlavourApiConfig unchanged, so every ApiConfig
 * injection gets whatever FlavourApiConfig instance the graph supplies.
 */
package app.inject;

import config.ApiConfig;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.common.FlavourApiConfig;

/**
 * What no module of the tree provides for the start: the flavour's module that bound ApiConfig is not in
 * the tree; its one implementation is the flavour's FlavourApiConfig.
 */
@Module
public final class StartupModule {

    private StartupModule() {
    }

    @Provides
    static ApiConfig provideApiConfig(FlavourApiConfig apiConfig) {
        return apiConfig;
    }
}
