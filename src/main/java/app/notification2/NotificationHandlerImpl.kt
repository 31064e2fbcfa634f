/*
 * Routes each notification by its kind. Kinds that need a notification get one built and then
 * posted through NotificationPoster, while data kinds start background refreshes instead. Building
 * runs on the io2 scheduler, except for lottery reminders. Voucher refresh runs in a coroutine on
 * the io context. Every subscription and coroutine is fire-and-forget: failures are logged with
 * Timber, never reach the caller, and nothing keeps a handle to cancel them.
 */
package app.notification2

import analytics.CompositeAnalyticsTracker
import app.coroutines.CoroutineContextProvider
import app.errors.GlobalErrorHandlerFactory
import app.express.notification.ContextManager
import app.game.AlwaysOnFlag
import app.notification.Notification
import app.notification.NotificationPoster
import app.notification3.GameReminderNotifier
import app.notification3.GameSaveNotifier
import app.notification3.NotificationCreator
import app.notification3.PlacedOrderNotifier
import app.notify.NotificationChannel2
import app.offers.usecase.RefreshVouchersUseCase
import app.schedulers.Schedulers
import app.usecase2.IsOffersEnabledUseCase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import usecases.ForceRefreshCardUseCase

/**
 * Handles a notification for the device, pushed or raised by the app itself: games, orders and
 * promotions are posted (a new game is stored first; a promotion only while the account takes
 * them); a balance update or a transaction refreshes the stored card, and a transaction the
 * vouchers too while offers are enabled.
 */
class NotificationHandlerImpl(
    private val notificationPoster: NotificationPoster,
    private val notificationCreator: NotificationCreator,
    private val placedOrderNotifier: PlacedOrderNotifier,
    private val gameSaveNotifier: GameSaveNotifier,
    private val gameReminderNotifier: dagger.Lazy<GameReminderNotifier>,
    private val forceRefreshCardUseCase: ForceRefreshCardUseCase,
    private val refreshVouchersUseCase: RefreshVouchersUseCase,
    private val contextManager: ContextManager,
    private val isOffersEnabledUseCase: IsOffersEnabledUseCase,
    private val schedulers: Schedulers,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val notificationChannel: dagger.Lazy<NotificationChannel2>,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val globalErrorHandlerFactory: GlobalErrorHandlerFactory,
    private val alwaysOnFlag: AlwaysOnFlag,
) : NotificationHandler {

    /**
     * Returns as soon as the work is started; no branch waits for its result.
     */
    override fun onNewNotification(notification: Notification) {
        when (notification) {
            // Built on the caller's thread (the reminder worker's).
            is Notification.LotteryReminder ->
                post(notification.notificationId, gameReminderNotifier.get().create(notification))
            is Notification.LotteryGame -> show(notification.notificationId, gameSaveNotifier.saveAndCreate(notification))
            is Notification.OrderUpdate ->
                show(notification.notificationId, placedOrderNotifier.notifyOrder(notification.orderId, shouldBeDismissible = true))
            is Notification.Promotional -> if (notificationChannel.get().isEnabled()) {
                // The channel check runs for each promotional notification and reads the account
                // permission at that moment. When the permission is off, the notification is
                // dropped without a log entry.
                show(notification.notificationId, notificationCreator.create(notification))
            }
            is Notification.BalanceUpdate -> refreshCard()
            is Notification.Transaction -> {
                // The card refresh and the voucher refresh start independently. One failing does
                // not stop the other, and they may finish in either order.
                refreshCard()
                if (isOffersEnabledUseCase.execute()) refreshVouchers()
            }
            is Notification.Unknown -> Timber.d("Unknown notification ${notification.notificationId}")
        }
    }

    /**
     * subscribeOn moves the building to io2, including the game save and the order fetch these
     * Singles perform, and the post then runs on that thread too. A build error is logged and
     * nothing is posted.
     */
    private fun show(notificationId: Int, notification: Single<android.app.Notification>) {
        notification.subscribeOn(schedulers.io2())
            .subscribe({ post(notificationId, it) }, { Timber.e(it, "Notification $notificationId not built") })
    }

    /**
     * The poster's result is subscribed without a scheduler, so it runs on the calling thread.
     * That is io2 when called from show, and the caller's own thread for reminders.
     */
    private fun post(notificationId: Int, notification: android.app.Notification) {
        notificationPoster.post(notificationId, notification)
            .subscribe({}, { Timber.e(it, "Notification $notificationId not posted") })
    }

    /**
     * A failed refresh is only logged; nothing retries it.
     */
    private fun refreshCard() {
        forceRefreshCardUseCase.execute().subscribeOn(schedulers.io2())
            .subscribe({}, { Timber.e(it, "Card not refreshed") })
    }

    private fun refreshVouchers() {
        // A new scope is created on each call and not kept, so the launched job is tied to no
        // lifecycle and cannot be cancelled from here.
        CoroutineScope(coroutineContextProvider.io).launch {
            // runCatching catches the refresh's failure so that it is logged instead of escaping
            // the coroutine.
            runCatching { refreshVouchersUseCase.refresh() }.onFailure { Timber.e(it, "Vouchers not refreshed") }
        }
    }
}
