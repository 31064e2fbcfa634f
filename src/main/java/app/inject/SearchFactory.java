/*
 * Supplies a Command to Dagger: get() fetches a NamedWork from the held provider and returns what
 * AppModule.provideAcceptRewardVouchersWorkerName builds from it.
 */
package app.inject;

import app.offers.usecase.NamedWork;
import app.voucher.Command;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFactory implements Factory<Command> {
    private final AppModule module;

    private final Provider<NamedWork> sourceProvider;

    public SearchFactory(AppModule module, Provider<NamedWork> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static SearchFactory create(AppModule module, Provider<NamedWork> sourceProvider) {
        return new SearchFactory(module, sourceProvider);
    }

    /**
     * Callable statically with a NamedWork in hand; a null module result throws
     * NullPointerException rather than returning null.
     */
    public static Command provideSearch(AppModule module, NamedWork source) {
        return Preconditions.checkNotNullFromProvides(module.provideAcceptRewardVouchersWorkerName(source));
    }

    @Override
    public Command get() {
        return provideSearch(module, sourceProvider.get());
    }
}
