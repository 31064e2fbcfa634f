/*
 * Declares the dashboard card content model and its three linked entry types (campaign, route and
 * recurrence) as Vault resources keyed by their @ContentType ids. Each @Field property is filled
 * in one of two ways: the matching ModelHelper's fromCursor reads it from a per-locale SQLite row,
 * or its setField assigns it one field at a time. Text and list fields have database columns. The
 * image, campaign, route and recurrence links have no column and are assigned only by setField.
 * The nested Fields constants repeat each field id and must stay equal to the id strings the
 * helpers compare against.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("dashboardCard")
class DashboardCardEntity : Resource() {

    /**
     * Each constant matches a FieldMeta id and a setField branch in the helper. Renaming one
     * without the others makes setField return false for that field.
     */
    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val SUBTITLE = "subtitle"
            const val IMAGE = "image"
            const val CAMPAIGN = "campaign"
            const val ROUTE = "route"
            const val RECURRENCE = "recurrence"
            const val EXPIRES_AT = "expiresAt"
            const val TITLE_COLOR = "titleColor"
            const val SUBTITLE_COLOR = "subtitleColor"
            const val TAP_ANALYTICS_EVENT = "tapAnalyticsEvent"
            const val CAMPAIGN_ID = "campaignId"
            const val REQUIRED_CAPABILITIES = "requiredCapabilities"
            const val CARD_TYPE = "cardType"
        }
    }

    @Field
    @JvmField
    var title: String? = null

    @Field
    @JvmField
    var subtitle: String? = null

    /**
     * This link and the next three are not stored in the card's table, so fromCursor leaves them
     * null and only setField fills them.
     */
    @Field
    @JvmField
    var image: Asset? = null

    @Field
    @JvmField
    var campaign: CampaignEntity? = null

    @Field
    @JvmField
    var route: RouteEntity? = null

    @Field
    @JvmField
    var recurrence: RecurrenceEntity? = null

    /**
     * Stored in a single BLOB column. The helper casts whatever fieldFromBlob returns to
     * List<String>?, so element types are not checked at runtime.
     */
    @Field
    @JvmField
    var requiredCapabilities: List<String>? = null

    /**
     * Kept as raw text; nothing here parses it as a date.
     */
    @Field
    @JvmField
    var expiresAt: String? = null

    @Field
    @JvmField
    var titleColor: String? = null

    @Field
    @JvmField
    var subtitleColor: String? = null

    @Field
    @JvmField
    var tapAnalyticsEvent: String? = null

    @Field
    @JvmField
    var campaignId: String? = null

    @Field
    @JvmField
    var cardType: String? = null

    /**
     * A campaign entry linked from a card. Its helper stores the text fields per locale and
     * receives heroImage and both routes only through setField.
     */
    @Keep
    @ContentType("campaign")
    class CampaignEntity : Resource() {

        class Fields : BaseFields() {
            companion object {
                const val TITLE = "title"
                const val BODY = "body"
                const val HERO_IMAGE = "heroImage"
                const val GOT_IT_BUTTON_TITLE = "gotItButtonTitle"
                const val SECONDARY_BUTTON_TITLE = "secondaryButtonTitle"
                const val SECONDARY_BUTTON_ROUTE = "secondaryButtonRoute"
                const val LEGAL_COPY = "legalCopy"
                const val ROUTE = "route"
                const val SHARE_BUTTON_TITLE = "shareButtonTitle"
                const val SHARE_CONTENT = "shareContent"
                const val SHARE_SUBJECT = "shareSubject"
            }
        }

        /**
         * title and body are non-null lateinit. Reading either before fromCursor or setField
         * assigns it throws UninitializedPropertyAccessException, and setField rejects a null
         * value for them through a failed cast.
         */
        @Field
        lateinit var title: String

        @Field
        lateinit var body: String

        @Field
        @JvmField
        var heroImage: Asset? = null

        @Field
        @JvmField
        var gotItButtonTitle: String? = null

        @Field
        @JvmField
        var secondaryButtonTitle: String? = null

        @Field
        @JvmField
        var secondaryButtonRoute: RouteEntity? = null

        @Field
        @JvmField
        var legalCopy: String? = null

        @Field
        @JvmField
        var route: RouteEntity? = null

        @Field
        @JvmField
        var shareButtonTitle: String? = null

        @Field
        @JvmField
        var shareContent: String? = null

        @Field
        @JvmField
        var shareSubject: String? = null
    }

    /**
     * Link target used by both cards and campaigns. A campaign can point at two different routes,
     * route and secondaryButtonRoute.
     */
    @Keep
    @ContentType("route")
    class RouteEntity : Resource() {

        class Fields : BaseFields() {
            companion object {
                const val URL = "url"
                const val USE_IN_APP_BROWSER = "useInAppBrowser"
            }
        }

        /**
         * Required: setField casts with a non-null String cast, so a null url throws.
         */
        @Field
        lateinit var url: String

        /**
         * Can be null only when set through setField. Loading from the cursor always yields true
         * or false.
         */
        @Field
        @JvmField
        var useInAppBrowser: Boolean? = null
    }

    /**
     * A recurrence entry linked from a card. days is a stored string list, and the start and end
     * times stay raw text.
     */
    @Keep
    @ContentType("recurrence")
    class RecurrenceEntity : Resource() {

        class Fields : BaseFields() {
            companion object {
                const val DAYS = "days"
                const val START_TIME = "startTime"
                const val END_TIME = "endTime"
            }
        }

        /**
         * A non-null list held in a BLOB. Both helper paths cast to a non-nullable list type, so a
         * missing value throws instead of leaving the list empty.
         */
        @Field
        lateinit var days: List<String>

        @Field
        @JvmField
        var startTime: String? = null

        @Field
        @JvmField
        var endTime: String? = null
    }
}
