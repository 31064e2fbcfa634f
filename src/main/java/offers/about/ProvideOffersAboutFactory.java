package offers.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText;
import usecase.GetAboutOffersTextUseCase;

/**
 * This is used by dagger2 to construct the dependencies that we need
 */
public final class ProvideOffersAboutFactory implements Factory<GetAboutOffersText> {
    /**
     * Module whose provideOffersAbout method builds the text object; it is fixed for the life of
     * this factory.
     */
    private final OffersAboutProvider module;

    /**
     * Resolved again on every get(), so each call may receive a different use case unless the
     * binding is scoped.
     */
    private final Provider<GetAboutOffersTextUseCase> offersAboutPresenterProvider;


    public ProvideOffersAboutFactory(final OffersAboutProvider module,
            Provider<GetAboutOffersTextUseCase> offersAboutPresenterProvider) {
        this.module = module;
        this.offersAboutPresenterProvider = offersAboutPresenterProvider;
    }


    public static ProvideOffersAboutFactory create(OffersAboutProvider module,
            Provider<GetAboutOffersTextUseCase> offersAboutPresenterProvider) {
        return new ProvideOffersAboutFactory(module, offersAboutPresenterProvider);
    }


    /**
     * Static so generated components can call it directly without creating a factory.
     */
    public static GetAboutOffersText provideOffersAbout(OffersAboutProvider module,
            GetAboutOffersTextUseCase offersAboutPresenter) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned, so callers get the value
        // that call yields.
        return Preconditions.checkNotNullFromProvides(module.provideOffersAbout(offersAboutPresenter));
    }


    /**
     * Looks up a use case and builds a new result on every call; nothing is cached here.
     */
    @Override
    public GetAboutOffersText get() {
        return provideOffersAbout(module, offersAboutPresenterProvider.get());
    }
}
