/*
 * Records a chosen delivery method by running an analytics event and a game save side by side.
 * Once the save completes, it schedules the lottery reminder. Tracking errors are logged and
 * turned into completion, so only a save failure fails the combined Completable.
 */
package app.game3

import app.gameevents.GameDataEventSender
import app.gameevents.GameDeliveryMode
import app.notify.ScheduleLotteryReminderNotificationUseCase
import app.wallet.GameRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

import uk.co.renmerex.coremodule.loyalty.model.GameData

import io.reactivex.rxjava3.functions.Function

class SelectDeliveryMethodUseCase(
    private val gameRepository: GameRepository,
    private val trackGameDeliveryMethodMobileClickEventUseCase: GameDataEventSender,
    private val scheduleLotteryReminderNotificationUseCase: dagger.Lazy<ScheduleLotteryReminderNotificationUseCase>
) {
    fun execute(gameData: GameData, deliveryMethodAction: GameDeliveryMode): Completable {
        // The lambda runs only when the result is subscribed, so no tracking, saving or scheduling
        // happens at call time.
        return io.reactivex.rxjava3.core.Single.just(gameData.gameType).flatMapCompletable {
            // mergeArray subscribes to both sources at once and completes only after both
            // complete.
            Completable.mergeArray(
                trackDeliveryMethodClick(gameData, deliveryMethodAction),
                gameRepository.saveGame(gameData).doOnComplete {
                    scheduleLotteryReminderNotificationUseCase.get()
                        .execute(gameData)
                })
        }
    }

    private fun trackDeliveryMethodClick(gameData: GameData, deliveryMethodAction: GameDeliveryMode): Completable {
        return trackGameDeliveryMethodMobileClickEventUseCase.execute(
            deliveryMethodAction,
            gameData.gameId.toString(),
            gameData
        )
            .onErrorResumeNext(DeliveryTrackingErrorHandler)
    }

    // Tracking failures are logged and swallowed so the flow still completes.
    object DeliveryTrackingErrorHandler : Function<Throwable, CompletableSource> {
        /**
         * Returning an already-completed source replaces the failed tracking call, so mergeArray
         * still sees success.
         */
        override fun apply(error: Throwable): CompletableSource {
            timber.log.Timber.w(error, "Failed to send event to mobile api")
            return Completable.complete()
        }
    }
}
