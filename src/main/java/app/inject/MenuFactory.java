package app.inject;

import app.features.LoyaltyOptimisationTextLabel;
import actions.StringProvider5;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies StringProvider5 from AppModule.provideGetTransactionHistoryUseCase, built from
 * LoyaltyOptimisationTextLabel.
 */
public final class MenuFactory implements d_2<StringProvider5> {
    private final AppModule module;

    private final a_2<LoyaltyOptimisationTextLabel> sourceProvider;

    public MenuFactory(AppModule module, a_2<LoyaltyOptimisationTextLabel> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static MenuFactory create(AppModule module,
            a_2<LoyaltyOptimisationTextLabel> sourceProvider) {
        return new MenuFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the label source directly.
     */
    public static StringProvider5 provideMenu(AppModule module,
            LoyaltyOptimisationTextLabel source) {
        return g_2.e(module.provideGetTransactionHistoryUseCase(source));
    }

    @Override
    public StringProvider5 get() {
        return provideMenu(module, sourceProvider.get());
    }
}
