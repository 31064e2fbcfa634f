/*
 * Wires the notification pipeline. NotificationPoster and NotificationChannelCreator wrap the
 * system NotificationManager. NotificationBuilder and ContextManager sit under NotificationCreator
 * and the per-event notifiers, and CheckoutFactory joins all of these with the refresh use cases,
 * analytics, coroutine context and error handling into the NotificationHandler. The lottery worker
 * factory reaches that handler lazily. No provider is scoped, so each consumer gets its own
 * builders, channel creators and notifiers, and these share state only through the injected
 * NotificationManager, Context and repositories.
 */
package app.di.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.contentful.java.cda.CDAClient;

import analytics.CompositeAnalyticsTracker;
import app.content.mapper.ShareContentMapper;
import app.coroutines.CoroutineContextProvider;
import app.di.prefs.AccountNotificationPermissionStorage;
import app.errors.GlobalErrorHandlerFactory;
import app.express.notification.ContextFactory;
import app.express.notification.ContextManager;
import app.game.AlwaysOnFlag;
import app.games.GetGameList;
import app.notification.NotificationBuilder;
import app.notification.NotificationChannelCreator;
import app.notification.NotificationPoster;
import app.notification2.CheckoutFactory;
import app.notification2.NotificationHandler;
import app.notification3.GameReminderNotifier;
import app.notification3.GameSaveNotifier;
import app.notification3.NotificationCreator;
import app.notification3.PlacedOrderNotifier;
import app.notify.NotificationChannel2;
import app.notify.NotificationChannelFactory;
import app.notify.NotificationSettings;
import app.obnotia.ObnoTiaRepository;
import app.offers.usecase.RefreshVouchersUseCase;
import app.resources2.StringProvider;
import app.schedulers.Schedulers;
import app.usecase2.IsOffersEnabledUseCase;
import app.wallet.GameRepository;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorker;
import uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorkerFactory;
import uk.co.renmerex.datamodule.contentful.ContentfulLandingRepository;
import usecases.ForceRefreshCardUseCase;

/**
 * The notifications the app posts: NotificationHandlerImpl through its given
 * factory (CheckoutFactory), its notifiers and the lottery reminder worker's factory.
 */
@Module
public final class NotificationHandlerModule {

    @Provides
    static NotificationHandler provideNotificationHandler(NotificationPoster notificationPoster,
            NotificationCreator notificationCreator, PlacedOrderNotifier placedOrderNotifier,
            GameSaveNotifier gameSaveNotifier, Lazy<GameReminderNotifier> gameReminderNotifier,
            ForceRefreshCardUseCase forceRefreshCardUseCase, RefreshVouchersUseCase refreshVouchersUseCase,
            ContextManager contextManager, IsOffersEnabledUseCase isOffersEnabledUseCase, Schedulers schedulers,
            CompositeAnalyticsTracker compositeAnalyticsTracker, Lazy<NotificationChannel2> notificationChannel,
            CoroutineContextProvider coroutineContextProvider, GlobalErrorHandlerFactory globalErrorHandlerFactory) {
        // The reminder notifier and the notification channel arrive as Lazy, so they are built
        // only when the handler first calls get() on them. The AlwaysOnFlag is created here, not
        // taken from the graph, so changing that flag means editing this call.
        return CheckoutFactory.build(notificationPoster, notificationCreator, placedOrderNotifier, gameSaveNotifier,
                gameReminderNotifier, forceRefreshCardUseCase, refreshVouchersUseCase, contextManager,
                isOffersEnabledUseCase, schedulers, compositeAnalyticsTracker, notificationChannel,
                coroutineContextProvider, globalErrorHandlerFactory, new AlwaysOnFlag());
    }

    @Provides
    static ScheduledLotteryNotificationWorker.WorkerFactory provideScheduledLotteryNotificationWorkerFactory(
            Lazy<NotificationHandler> notificationHandler, Lazy<GetGameList> getGameList) {
        // Dagger's Lazy builds on the first get() and then reuses that result, so one worker
        // factory keeps one handler and one game list. NotificationSettings::new is a constructor
        // reference, so each invocation by the factory makes a new settings object.
        return ScheduledLotteryNotificationWorkerFactory.newInstance(notificationHandler, getGameList,
                NotificationSettings::new);
    }

    @Provides
    static NotificationPoster provideNotificationPoster(NotificationManager notificationManager) {
        return new NotificationPoster(notificationManager);
    }

    /** The notification's tap opens NotificationInteractionActivity (AppModule's interaction activity). */
    @Provides
    static NotificationBuilder provideNotificationBuilder(Context context) {
        return new NotificationBuilder(context, uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity.class);
    }

    @Provides
    static NotificationChannelCreator provideNotificationChannelCreator(NotificationManager notificationManager) {
        return new NotificationChannelCreator(notificationManager);
    }

    @Provides
    static ContextManager provideContextManager(Context context) {
        // ContextFactory.provideInstance decides which ContextManager comes back; because this
        // provider is unscoped, whether the notifiers share one manager depends on that factory.
        return ContextFactory.provideInstance(context);
    }

    @Provides
    static NotificationChannel2 provideNotificationChannel(Lazy<AccountNotificationPermissionStorage> storage) {
        // The permission storage stays Lazy, so it is built only when the channel first needs it.
        return NotificationChannelFactory.newInstance(storage);
    }

    @Provides
    static NotificationCreator provideNotificationCreator(RequestManager requestManager,
            NotificationBuilder notificationBuilder, NotificationChannelCreator notificationChannelCreator,
            StringProvider stringProvider, ContentfulLandingRepository contentfulLandingRepository) {
        return new NotificationCreator(requestManager, notificationBuilder, notificationChannelCreator, stringProvider,
                contentfulLandingRepository);
    }

    @Provides
    static ContentfulLandingRepository provideContentfulLandingRepository(CDAClient cdaClient) {
        // Each repository gets its own new ShareContentMapper over the CDAClient from the graph.
        return new ContentfulLandingRepository(cdaClient, new ShareContentMapper());
    }

    @Provides
    static PlacedOrderNotifier providePlacedOrderNotifier(api.CartRepository cartRepository,
            ContextManager contextManager, NotificationBuilder notificationBuilder,
            NotificationChannelCreator notificationChannelCreator) {
        // The three notifiers take the same kinds of collaborators, but each injection gets its
        // own unscoped NotificationBuilder and NotificationChannelCreator instances.
        return new PlacedOrderNotifier(cartRepository, contextManager, notificationBuilder, notificationChannelCreator);
    }

    @Provides
    static GameSaveNotifier provideGameSaveNotifier(GameRepository gameRepository, ContextManager contextManager,
            NotificationBuilder notificationBuilder, NotificationChannelCreator notificationChannelCreator) {
        return new GameSaveNotifier(gameRepository, contextManager, notificationBuilder, notificationChannelCreator);
    }

    @Provides
    static GameReminderNotifier provideGameReminderNotifier(ContextManager contextManager,
            NotificationBuilder notificationBuilder, NotificationChannelCreator notificationChannelCreator) {
        return new GameReminderNotifier(contextManager, notificationBuilder, notificationChannelCreator);
    }

    @Provides
    static RefreshVouchersUseCase provideRefreshVouchersUseCase(ObnoTiaRepository obnoTiaRepository) {
        // The voucher refresh wraps ObnoTiaRepository directly; the handler receives it through
        // CheckoutFactory.
        return new RefreshVouchersUseCase(obnoTiaRepository);
    }
}
