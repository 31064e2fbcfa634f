/*
 * Wires the push messaging service and the workers that send the FCM token to commerce and retry
 * notification-tapped events. The service gets its own injector. Each worker's factory is built by
 * a static provider and added, keyed by worker class, to the same worker-factory map
 * AndroidBindings fills. The other providers assemble the notification mapper, the remote-message
 * gate and the token fan-out from plain constructors, so each injection gets a new instance.
 */
package app.di.background;

import androidx.work.WorkManager;

import javax.inject.Provider;

import app.braze2.BrazeRemoteMessageGate;
import app.braze2.HandleBrazeRemoteMessageUseCase;
import app.di.providers.SendFcmTokenToCommerce;
import app.fcm.FcmTokenEnqueuer;
import app.fcm2.FcmTokenSource;
import app.providers.text.NotificationWorkerNames;
import app.push.PushMessagingService;
import app.push.token.SendFcmTokenToWorkers;
import app.schedulers.Schedulers;
import app.storage.AuthTokenRepository;
import app.usecase.IsSelectedCheck;
import app.work2.NotificationTapRetryScheduler;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import loyalty.model.PrizeTypeConverter;
import notifications.GameDataMapper;
import notifications.NotificationMapper;
import uk.co.brilevia.costa.costa.data.events.api.EventsApi;
import uk.co.brilevia.costa.costa.domain.feature.commerce.firebase.SendFcmTokenToCommerceWorker;
import uk.co.brilevia.costa.costa.domain.feature.events.interactor.NotificationTappedRetryWorker;
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer;
import workerfactory.ChildWorkerFactory;
import workerfactory.WorkerKey;

/**
 * Push messages and the background work around them: the messaging service's injector and what it
 * takes, the commerce FCM-token worker and the notification-tapped retry worker (their worker-map
 * entries and factories) and the retry's scheduler.
 */
@Module
public abstract class BackgroundModule {

    @ContributesAndroidInjector
    abstract PushMessagingService contributePushMessagingService();

    @Binds
    @IntoMap
    @WorkerKey(SendFcmTokenToCommerceWorker.class)
    abstract ChildWorkerFactory bindSendFcmTokenToCommerceWorkerFactory(SendFcmTokenToCommerceWorker.Factory factory);

    @Binds
    @IntoMap
    @WorkerKey(NotificationTappedRetryWorker.class)
    abstract ChildWorkerFactory bindNotificationTappedRetryWorkerFactory(NotificationTappedRetryWorker.Factory factory);

    @Provides
    static SendFcmTokenToCommerceWorker.Factory provideSendFcmTokenToCommerceWorkerFactory(
            SendFcmTokenToCommerce sendFcmTokenToCommerce, Schedulers schedulers) {
        return new SendFcmTokenToCommerceWorker.Factory(sendFcmTokenToCommerce, schedulers);
    }

    @Provides
    static NotificationTappedRetryWorker.Factory provideNotificationTappedRetryWorkerFactory(EventsApi eventsApi) {
        return new NotificationTappedRetryWorker.Factory(eventsApi);
    }

    /** Tagged with the worker's name (the given app.providers.text.SecondaryTextProvider's string). */
    @Provides
    static NotificationTapRetryScheduler provideNotificationTapRetryScheduler(Provider<WorkManager> workManager) {
        // The worker name comes from a new NotificationWorkerNames on each call. WorkManager is
        // passed as a Provider, so it is not obtained until the scheduler calls get.
        return new NotificationTapRetryScheduler(workManager, new NotificationWorkerNames().getNotificationTappedRetryWorkerName());
    }

    @Provides
    static NotificationMapper provideNotificationMapper() {
        // The mapper chain is built by hand, innermost first: the prize converter feeds the game
        // data mapper, which feeds the notification mapper.
        return new NotificationMapper(new GameDataMapper(new PrizeTypeConverter()));
    }

    @Provides
    static BrazeRemoteMessageGate provideBrazeRemoteMessageGate(IsSelectedCheck isDigitalTransformationEnabled) {
        // The gate receives whatever IsSelectedCheck the graph binds, while its
        // HandleBrazeRemoteMessageUseCase is created here rather than injected.
        return new BrazeRemoteMessageGate(isDigitalTransformationEnabled, new HandleBrazeRemoteMessageUseCase());
    }

    @Provides
    static SendFcmTokenToWorkers provideSendFcmTokenToWorkers(AuthTokenRepository authTokenRepository,
            FcmTokenSource fcmTokenSource, FcmTokenEnqueuer commerceEnqueuer, FcmTokenWorkEnqueuer loyaltyEnqueuer) {
        // The commerce and loyalty enqueuers are separate parameters of different types, so the
        // graph needs a binding for each of them.
        return new SendFcmTokenToWorkers(authTokenRepository, fcmTokenSource, commerceEnqueuer, loyaltyEnqueuer);
    }
}
