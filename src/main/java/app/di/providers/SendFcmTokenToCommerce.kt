/*
 * Sends the device's FCM token to Commerce only when it differs from the token Commerce last
 * stored. execute chains three stages: fetchTokenIfChanged yields the current token or completes
 * empty, the empty case is logged, and sendToken registers the token on the io2 scheduler.
 * Failures are logged and then still propagate as errors from the returned Completable.
 */
package app.di.providers

import app.fcm2.FcmTokenSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import logging.Logger
import app.push.api.FcmTokenRepository
import app.schedulers.Schedulers
import uk.co.renmerex.coremodule.domain.exception.isFcmTokenFailed

class SendFcmTokenToCommerce @Inject internal constructor(
    private val fcmTokenRepository: FcmTokenSource,
    private val commerceFcmTokenRepository: FcmTokenRepository,
    private val schedulersProvider: Schedulers
) {

    fun execute(): Completable = fetchTokenIfChanged()
        .switchIfEmpty(Maybe.empty<String>().doOnComplete { logNotSending() })
        .flatMapCompletable(::sendToken)

    /**
     * defer makes registration start at subscription, on the io2 scheduler, rather than when
     * sendToken is called.
     */
    private fun sendToken(fcmToken: String): Completable = Completable.defer {
        sendTokenToRepository(fcmToken)
    }.subscribeOn(schedulersProvider.io2())
        .doOnComplete {
            logTokenSent(fcmToken)
        }
        .doOnError(
            Consumer { throwable ->
                if (throwable.isFcmTokenFailed) {
                    Logger.logError(throwable, "Failed to save last sent FCM token '%s'", fcmToken)
                } else {
                    Logger.logError(throwable, "Sending FCM token '%s' to Commerce failed", fcmToken)
                }
            },
        )

    private fun logTokenSent(fcmToken: String) {
        Logger.log(
            "FCM token '%s' sent to Commerce",
            fcmToken
        )
    }

    private fun logNotSending() {
        Logger.log("Not sending FCM token to Commerce")
    }

    private fun sendTokenToRepository(fcmToken: String) =
        commerceFcmTokenRepository.registerFcmToken(fcmToken)

    //if current is different to last sent -> resend to commerce
    private fun fetchTokenIfChanged(): Maybe<String> =
        fcmTokenRepository.getToken()
            .doOnSuccess {
                logReceivedToken(it)
            }
            .flatMap { lastSentToCommerce ->
                commerceFcmTokenRepository
                    .fetchFcmToken()
                    .switchIfEmpty(
                        // If no token was sent yet, emit an empty string
                        // so the comparison below still takes place.
                        Maybe.just("")
                            .doOnSuccess {
                                Logger.log("Last sent FCM token to Commerce is empty")
                            }
                    )
                    .filter {
                        // Example: a current token abc against a stored abc is dropped and nothing
                        // is sent; a stored xyz, or nothing stored (compared as the empty string),
                        // lets abc through.
                        it != lastSentToCommerce
                    }
                    .switchIfEmpty(
                        Maybe.empty<String>().doOnComplete {
                            Logger.log("Current FCM token is the same as the last sent FCM token to Commerce")
                        },
                    )
                    .map {
                        lastSentToCommerce
                    }
                    .doOnSuccess {
                        Logger.log("FCM token to send to Commerce?: $it")
                    }
            }

    private fun logReceivedToken(it: String) {
        Logger.log(
            "Got FCM token: $it",
        )
    }
}
