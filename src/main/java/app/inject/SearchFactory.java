package app.inject;

import app.offers.usecase.NamedWork;
import app.voucher.Command;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies Command from AppModule.provideAcceptRewardVouchersWorkerName, built from NamedWork.
 */
public final class SearchFactory implements d_2<Command> {
    private final AppModule module;

    private final a_2<NamedWork> sourceProvider;

    public SearchFactory(AppModule module, a_2<NamedWork> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static SearchFactory create(AppModule module, a_2<NamedWork> sourceProvider) {
        return new SearchFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the work object directly.
     */
    public static Command provideSearch(AppModule module, NamedWork source) {
        return g_2.e(module.provideAcceptRewardVouchersWorkerName(source));
    }

    @Override
    public Command get() {
        return provideSearch(module, sourceProvider.get());
    }
}
