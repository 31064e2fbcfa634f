/*
 * Declares the singleton Dagger component that combines every listed module into one graph and
 * injects MainApplication through AndroidInjector. The nested Factory creates it with the
 * Application as a bound instance, so any module can inject Application without providing it. The
 * provision methods expose chosen objects straight from the graph to code that is not
 * member-injected. Module order in the list does not matter. A type bound in two modules, or a
 * required type bound in none, fails the build.
 */
package app.di;

import android.app.Application;

import javax.inject.Singleton;

import app.di.loyalty.LoyaltyServiceModule;
import app.di.screens.SplashModule;
import app.inject.StartupModule;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import uk.co.brilevia.costa.costa.MainApplication;

/**
 * The app's dagger graph. The code names no component; this one is declared here, beside the
 * rest of app.di. Dagger generates DaggerAppComponent from it, and the Application injects itself
 * through it on start.
 *
 * <p>Modules: the tree's own modules (app.inject.AppModule, app.di2.AppModule, app.di5.AppModule,
 * netmodule.NetworkModule, app.network3.EventsApiModule, ...), beside modules of what none of them
 * provides (injector bindings, view-model map entries, constructor providers).
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        app.inject.AppModule.class,
        StartupModule.class,
        AndroidBindings.class,
        ViewModelBindings.class,
        uk.co.brilevia.costa.costa.features.login.credentials.LoginModule.class,
        SplashModule.class,
        LoyaltyServiceModule.class,
        app.di.invite.InviteModule.class,
        app.account.AccountModule.class,
        app.devsettings.DevSettingsModule.class,
        app.di.screens.OnboardingAppModule.class,
        app.di.contentful.ContentfulServiceModule.class,
        app.inject.RewardsModule.class,
        app.di.loyalty.LoyaltyCacheModule.class,
        app.inject.OffersModule.class,
        app.di.register.RegisterModule.class,
        app.inject.LogoutModule.class,
        app.obnotia.di.ObnoTiaModule.class,
        app.obnotia.di.ObnoTiaServiceModule.class,
        app.order.di.OrderDatabaseModule.class,
        app.customisation.categories.MenuModule.class,
        app.storelocator.StoreLocatorModule.class,
        app.di.notification.NotificationLandingModule.class,
        app.di.notification.ActivityTrackingModule.class,
        app.di.placedorder.PlacedOrderModule.class,
        app.di.dashboard.OrderBannerModule.class,
        app.di.dashboard.DashboardModule.class,
        app.di.game.GamesModule.class,
        app.di.notification.NotificationHandlerModule.class,
        app.di.ordering.OrdersBindings.class,
        app.di.customisation.CustomisationBindings.class,
        app.di.background.BackgroundModule.class,
        app.di.express.ExpressBindings.class,
        app.di.ott.OttBindings.class,
        app.di5.AppModule.class,
        app.network3.EventsApiModule.class,
        app.di.basket.BasketBindings.class,
        netmodule.NetworkModule.class,
        app.di.contentful.ContentfulModule.class,
        app.di2.AppModule.class,
        app.di.loyalty.LoyaltyModule.class,
        app.di.stores.StoresBindings.class,
        app.di.contactless.ContactlessBindings.class,
        app.di.closedsite.CsdBindings.class,
        app.di.order.StartOrderBindings.class,
        app.di.rewards.RewardsBindings.class,
        app.di.rewards.OffersTabModule.class,
        app.di.brarevel.BrarevelBindings.class,
})
public interface AppComponent extends AndroidInjector<MainApplication> {

    /** The onboarding pages' source and the content sync before it (the register screen's onboarding step). */
    app.onboarding.OnboardingProvider onboardingProvider();

    // A provision method returns whatever the graph binds for its declared type. If that binding
    // is @Singleton-scoped, every call returns the same instance.
    vault.RequestContentfulVaultSyncUseCase contentfulVaultSync();

    /** The logout's clearing and the commerce database it clears (its rule test, settings.LogoutClearsDatabasesTest). */
    app.di.providers.LogoutHandler logoutHandler();

    // No qualifier is given, so exactly one unqualified CommerceDatabase binding must exist among
    // the listed modules.
    uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase commerceDatabase();

    /** The offers refresh and the stored offers the dashboard reads (their rule test, offers.OffersRefreshRulesTest). */
    app.usecase2.RequestRefreshOffersUseCase requestRefreshOffers();

    // Only the declared type selects the binding here. A second unqualified ObservableUseCase
    // binding in any listed module would make this ambiguous and fail the build.
    app.usecase2.ObservableUseCase storedOffers();

    /** The commerce service's repository (app.basket3.CommerceRepository; commerce.OrderFetchTest). */
    api.CartRepository commerceRepository();

    /** The cart (app.cart.CartRepositoryImpl) and the selected store it is read in (commerce.CartRepositoryTest). */
    app.cart4.CartRepository cartRepository();

    // Each provision is resolved by its exact declared type. app.auth.StoreRepository is therefore
    // a separate lookup from the two repository types above, whatever their names suggest.
    app.auth.StoreRepository storeRepository();

    /** The placed-orders database, cleared on logout (settings.LogoutClearsDatabasesTest). */
    uk.co.brilevia.costa.costa.data.order.db.OrderDatabase orderDatabase();

    uk.co.brilevia.costa.costa.data.loyalty.cache.database.LoyaltyDatabase loyaltyDatabase();
    /** The active games' sync and the stored games it fills (the game screen's job test, game.GameJobTest). */
    app.loyalty7.UseCase syncActiveGames();

    app.games.GetGameList storedGames();

    /** The dashboard's view model, which follows the accept-vouchers work (offers.AcceptVouchersJobTest). */
    app.onboarding2.DashboardViewModel dashboardViewModel();

    /** The user's session store, where the last placed order is kept (the orders tab's footer, orders.OrdersTabJobTest). */
    app.di.prefs.UserSessionStore userSessionStore();
    /** The notifications the app raises itself (the order update's, notification.NotificationInteractionJobTest). */
    app.notification2.NotificationHandler notificationHandler();

    /** The order-to-table store and table the link and the table list keep (ott.OrderToTableJobTest). */
    app.di.prefs.CollectStoreState ottStorage();

    /** What a link keeps for the start (splash.SplashRulesTest, offers.AcceptVouchersJobTest). */
    app.di.providers.DeepLinkHandler deepLinkHandler();

    // The factory is the only way to build the component. No listed module may also provide
    // Application, or the binding bound by @BindsInstance would be duplicated.
    @Component.Factory
    interface Factory {
        /**
         * Dagger generates DaggerAppComponent.factory().create(application). Each call builds a
         * separate graph with its own singletons, so sharing state needs the single instance the
         * Application keeps.
         */
        AppComponent create(@BindsInstance Application application);
    }
}
