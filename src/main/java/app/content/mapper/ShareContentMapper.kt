/*
 * Builds notification landing data from a Contentful CDAEntry, reading fields under the fixed keys
 * below. Both routes are linked entries whose url field supplies the address. The share fields are
 * mapped separately, so bad share data yields no sharing rather than a failed mapping.
 */
package app.content.mapper

import app.mapping.Mapper
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import logging.Logger
import notification.landing.NotificationLandingData

class ShareContentMapper : Mapper<CDAEntry, NotificationLandingData> {

  /**
   * The hero image uses a hard cast, so a missing or non-asset heroImage throws, and its url gets
   * an https: prefix; routes use safe casts, giving null when absent or not an entry.
   */
  override fun map(value: CDAEntry) =
    NotificationLandingData(
      id = value.id(),
      title = value.getField(Fields.TITLE_KEY),
      body = value.getField(Fields.BODY_KEY),
      heroImageUrl = "https:${(value.getField(Fields.IMAGE) as CDAAsset).url()}",
      ctaButtonText = value.getField(Fields.PRIMARY_BUTTON_TITLE),
      ctaSecondaryButtonTitle = value.getField(Fields.SECONDARY_BUTTON_TITLE),
      secondaryButtonRouteUrl = (value.getField(Fields.SECONDARY_BUTTON_ROUTE) as? CDAEntry)?.getField(Fields.URL),
      legalCopy = value.getField(Fields.LEGAL_COPY),
      routeUrl = (value.getField(Fields.ROUTE) as? CDAEntry)?.getField(Fields.URL),
      shareContent = shareContent(value)
    )

  /**
   * Any Exception while reading the share fields or building ShareContent is logged and returns
   * null, marking the content as non-shareable.
   */
  private fun shareContent(value: CDAEntry) =
    try {
      NotificationLandingData.ShareContent(
        shareButtonText = value.getField(Fields.SHARE_BUTTON_TEXT),
        shareSubjectText = value.getField(Fields.SHARE_SUBJECT),
        shareContentText = value.getField(Fields.SHARE_CONTENT_TEXT)
      )
    } catch (error: Exception) {
      Logger.log(error, "Bad share content data, treating as non-shareable content")
      null
    }

  private companion object Fields {
    const val TITLE_KEY = "title"
    const val BODY_KEY = "body"
    const val IMAGE = "heroImage"
    const val PRIMARY_BUTTON_TITLE = "gotItButtonTitle"
    const val SECONDARY_BUTTON_TITLE = "secondaryButtonTitle"
    const val SECONDARY_BUTTON_ROUTE = "secondaryButtonRoute"
    const val LEGAL_COPY = "legalCopy"
    const val ROUTE = "route"
    const val SHARE_BUTTON_TEXT = "shareButtonTitle"
    const val SHARE_SUBJECT = "shareSubject"
    const val SHARE_CONTENT_TEXT = "shareContent"
    const val URL = "url"
  }
}
