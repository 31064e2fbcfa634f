package app.inject;

import actions.StringProvider;
import app.features.DefaultTextLabel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a StringProvider from the module's provideGetHomeStoreLabelUseCase, with a
 * DefaultTextLabel supplied by a Provider.
 */
public final class ListenerProvider
        implements Factory<StringProvider>
{
    private final AppModule component;
    private final Provider<DefaultTextLabel> provider;

    public ListenerProvider(AppModule module, Provider<DefaultTextLabel> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ListenerProvider create(AppModule module, Provider<DefaultTextLabel> provider) {
        return new ListenerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the label; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static StringProvider provide(AppModule module, DefaultTextLabel label)
    {
        return Preconditions.checkNotNullFromProvides(module.provideGetHomeStoreLabelUseCase(label));
    }

    /**
     * Asks the Provider for the label on every call; this class caches nothing.
     */
    @Override
    public StringProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
