/*
 * Supplies a StringProvider5 to Dagger: get() takes a LoyaltyOptimisationTextLabel from the held
 * provider and returns what AppModule.provideGetTransactionHistoryUseCase builds from it.
 */
package app.inject;

import app.features.LoyaltyOptimisationTextLabel;
import actions.StringProvider5;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuFactory implements Factory<StringProvider5> {
    private final AppModule module;

    /**
     * Resolved on each get(); the factory keeps no built StringProvider5.
     */
    private final Provider<LoyaltyOptimisationTextLabel> sourceProvider;

    public MenuFactory(AppModule module, Provider<LoyaltyOptimisationTextLabel> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static MenuFactory create(AppModule module,
            Provider<LoyaltyOptimisationTextLabel> sourceProvider) {
        return new MenuFactory(module, sourceProvider);
    }

    /**
     * Static, so a caller with a label in hand can bypass the provider.
     */
    public static StringProvider5 provideMenu(AppModule module,
            LoyaltyOptimisationTextLabel source) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGetTransactionHistoryUseCase(source));
    }

    @Override
    public StringProvider5 get() {
        return provideMenu(module, sourceProvider.get());
    }
}
