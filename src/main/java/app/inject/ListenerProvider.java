package app.inject;

import actions.StringProvider;
import app.features.DefaultTextLabel;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a StringProvider from the module's provideGetHomeStoreLabelUseCase, with a
 * DefaultTextLabel supplied by an a_2.
 */
public final class ListenerProvider
        implements d_2<StringProvider>
{
    private final AppModule component;
    private final a_2<DefaultTextLabel> provider;

    public ListenerProvider(AppModule module, a_2<DefaultTextLabel> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ListenerProvider create(AppModule module, a_2<DefaultTextLabel> provider) {
        return new ListenerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the label; the module's result goes through g_2.e.
     */
    public static StringProvider provide(AppModule module, DefaultTextLabel label)
    {
        return g_2.e(module.provideGetHomeStoreLabelUseCase(label));
    }

    /**
     * Asks the a_2 for the label on every call; this class caches nothing.
     */
    @Override
    public StringProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
