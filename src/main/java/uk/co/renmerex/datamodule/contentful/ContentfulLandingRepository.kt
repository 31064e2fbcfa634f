package uk.co.renmerex.datamodule.contentful

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import app.content.mapper.ShareContentMapper
import notification.landing.NotificationLandingData
import io.reactivex.rxjava3.core.Maybe

/**
 * Unlike ContentfulDashboardSource, this reads straight from the Contentful delivery API rather
 * than the local vault.
 */
class ContentfulLandingRepository(
    private val cdaClient: CDAClient,
    private val notificationLandingMapper: ShareContentMapper
) {
    /**
     * Loads the Contentful entry with the given id and maps it to landing data.
     */
    fun fetchById(id: String): Maybe<NotificationLandingData> {
        // A failed fetch is turned into an error Maybe by toError instead of being thrown, so
        // callers receive the error through the returned Maybe.
        return cdaClient.observe(CDAEntry::class.java)
            .one(id)
            .firstElement()
            .map { it -> notificationLandingMapper.map(it) }
            .onErrorResumeNext { throwable -> toError(throwable) }
    }

    companion object {
        @JvmStatic
        private fun toError(throwable: Throwable): Maybe<NotificationLandingData> {
            return Maybe.error(throwable)
        }
    }
}
