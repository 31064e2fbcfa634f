/*
 * Builds a promotional Android notification as a Single. It loads an optional image through Glide
 * and an optional landing entry from the landing repository. The two loads are materialized, so
 * that being empty is not a failure. NotificationCombiner then folds them into a nullable pair and
 * rethrows the first error. Only after both loads succeed does it create the notification channel
 * and pass the title, body, ids and an extras bundle to the notification builder.
 */
package app.notification3

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import app.channels.NotificationChannelKeys
import app.notification.NotificationBuilder
import app.notification.NotificationChannelCreator
import app.notification.Notification as Notification2
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import com.bumptech.glide.RequestManager
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import notification.landing.NotificationLandingData
import uk.co.renmerex.datamodule.contentful.ContentfulLandingRepository

class NotificationCreator(
    private val glideRequestManager: RequestManager,
    private val notificationFactory: NotificationBuilder,
    private val notificationChannelFactory: NotificationChannelCreator,
    private val stringProvider: StringProvider,
    private val getContentfulEntryUseCase: ContentfulLandingRepository
) {

    /**
     * Nothing runs until the Single is subscribed. The channel id and name are resolved eagerly,
     * when create is called.
     */
    fun create(notification: Notification2.Promotional): Single<android.app.Notification> {

        val channelId = stringProvider.getString(NotificationChannelKeys.CHANNEL_ID)
        val channelName = stringProvider.getString(ErrorCodes.NOTIFICATION_CHANNEL_NAME)

        // fromCallable completes empty when loadBitmap returns null. materialize turns success,
        // empty or error into a Notification, so zip always gets a value from this source.
        val imageNotification = Maybe.fromCallable<Bitmap> { loadBitmap(notification) }.materialize()
        // defer delays the repository call until subscription. With no entity id it falls back to
        // Maybe.empty, which gives a null landing value.
        val contentfulEntryNotification = Maybe.defer { loadContentfulEntry(notification) }.materialize()

        // For example, with no image URL and no entity id, both sources are empty. The pair is
        // then (null, null), and the notification is built with no bitmap and a null landing
        // extra.
        return Single.zip(imageNotification, contentfulEntryNotification, NotificationCombiner)
            .doOnSuccess { (_, _) -> notificationChannelFactory.createChannel(channelId, channelName) }
            .map { (image, contentfulEntryUrl): Pair<Bitmap?, NotificationLandingData?> ->
                with(notification) {
                    // The landing data and offer id travel in the extras bundle under the keys
                    // below. Either one may be null.
                    notificationFactory.buildNotification(
                        messageId = messageId,
                        notificationId = notificationId,
                        channelId = channelId,
                        title = title,
                        body = body,
                        customActionCode = customActionCode,
                        notificationData = bundleOf(
                            EXTRA_NOTIFICATION_LANDING_DATA to contentfulEntryUrl,
                            EXTRA_OFFER_ID to offerId
                        ),
                        bitmap = image
                    )
                }
            }
    }

    /**
     * submit().get() blocks the subscribing thread until Glide finishes. A load failure thrown
     * here becomes an error Notification, and the combiner rethrows it.
     */
    private fun loadBitmap(notification: Notification2.Promotional): Bitmap? =
        notification.imageUrl?.let { url -> glideRequestManager.asBitmap().load(url).submit().get() }


    /**
     * The repository's Maybe is returned unchanged when an id is present, so its empty or error
     * outcome passes straight into materialize.
     */
    private fun loadContentfulEntry(notification: Notification2.Promotional): MaybeSource<NotificationLandingData> =
        notification.contentfulEntityId?.let { id ->
            getContentfulEntryUseCase.fetchById(id)
        } ?: Maybe.empty()

    companion object {
        private const val EXTRA_NOTIFICATION_LANDING_DATA = "EXTRA_NOTIFICATION_LANDING_DATA"
        private const val EXTRA_OFFER_ID = "EXTRA_OFFER_ID"
    }


    /**
     * Adapts the two materialized results to zip's BiFunction. A bitmap error is checked before a
     * landing-entry error.
     */
    private object NotificationCombiner :
        BiFunction<Notification<Bitmap>, Notification<NotificationLandingData>, Pair<Bitmap?, NotificationLandingData?>> {
        override fun apply(
            t: Notification<Bitmap>,
            u: Notification<NotificationLandingData>
        ): Pair<Bitmap?, NotificationLandingData?> = combine(t, u)

        private fun combine(
            bitmapNotification: Notification<Bitmap>,
            contentfulEntryNotification: Notification<NotificationLandingData>
        ): Pair<Bitmap?, NotificationLandingData?> {
            // An error from either source fails the whole result; empty sources give null values.
            (bitmapNotification.error ?: contentfulEntryNotification.error)?.let { throw it }
            // Notification.value is null for both an empty completion and an error, so only the
            // error check above tells them apart.
            return bitmapNotification.value to contentfulEntryNotification.value
        }
    }
}
