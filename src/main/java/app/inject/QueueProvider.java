package app.inject;

import actions.StringProvider2;
import app.features.AlternateTextLabel;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a StringProvider2 from the module's provideGetRewardsAboutTextUseCase, with
 * an AlternateTextLabel supplied by an a_2.
 */
public final class QueueProvider
        implements d_2<StringProvider2>
{
    private final AppModule component;
    private final a_2<AlternateTextLabel> provider;

    public QueueProvider(AppModule module, a_2<AlternateTextLabel> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static QueueProvider create(AppModule module, a_2<AlternateTextLabel> provider) {
        return new QueueProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the label; the module's result goes through g_2.e.
     */
    public static StringProvider2 provide(AppModule module, AlternateTextLabel label)
    {
        return g_2.e(module
                .provideGetRewardsAboutTextUseCase(label));
    }

    /**
     * Asks the a_2 for the label on every call; nothing is cached in this class.
     */
    @Override
    public StringProvider2 get()
    {
        return provide(this.component, this.provider.get());
    }
}
