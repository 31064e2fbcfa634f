package app.game3

import app.gameevents.GameDataEventSender
import app.gameevents.GameDeliveryMode
import app.notify.ScheduleLotteryReminderNotificationUseCase
import app.wallet.GameRepository

import tl.Completable
import tl.f_2

import uk.co.renmerex.coremodule.loyalty.model.GameData

import xl.Function

class SelectDeliveryMethodUseCase(
    private val gameRepository: GameRepository,
    private val trackGameDeliveryMethodMobileClickEventUseCase: GameDataEventSender,
    private val scheduleLotteryReminderNotificationUseCase: cl.a_2<ScheduleLotteryReminderNotificationUseCase>
) {
    fun execute(gameData: GameData, deliveryMethodAction: GameDeliveryMode): Completable {
        // Starts from the game type; the tracking call and the update are combined inside the
        // chained block.
        return tl.v_2.x(gameData.gameType).r {
            Completable.t(
                trackDeliveryMethodClick(gameData, deliveryMethodAction),
                gameRepository.updateGame(gameData).m {
                    // The provider is resolved here, at run time, rather than at construction.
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
            .z(DeliveryTrackingErrorHandler)
    }

    // Tracking failures are logged and swallowed so the flow still completes.
    object DeliveryTrackingErrorHandler : Function<Throwable, f_2> {
        /**
         * Every Throwable maps to a completed Completable, so no tracking error type can stop the
         * flow.
         */
        override fun apply(error: Throwable): f_2 {
            ur.a_2.a.l(error, "Failed to send event to mobile api")
            return Completable.complete()
        }
    }
}
