package app.inject;

import actions.StringProvider2;
import app.features.AlternateTextLabel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a StringProvider2 from the module's provideGetRewardsAboutTextUseCase, with
 * an AlternateTextLabel supplied by a Provider.
 */
public final class QueueProvider
        implements Factory<StringProvider2>
{
    private final AppModule component;
    private final Provider<AlternateTextLabel> provider;

    public QueueProvider(AppModule module, Provider<AlternateTextLabel> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static QueueProvider create(AppModule module, Provider<AlternateTextLabel> provider) {
        return new QueueProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the label; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static StringProvider2 provide(AppModule module, AlternateTextLabel label)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideGetRewardsAboutTextUseCase(label));
    }

    /**
     * Asks the Provider for the label on every call; nothing is cached in this class.
     */
    @Override
    public StringProvider2 get()
    {
        return provide(this.component, this.provider.get());
    }
}
