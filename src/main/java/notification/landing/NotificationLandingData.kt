/*
 * Holds the id, title, body and image URL strings, optional button texts, route URLs and legal
 * copy, and an optional nested share block, and moves them through an Android Parcel.
 * writeToParcel writes the nine strings in declaration order, then an int presence flag, then the
 * share block's three strings inline. The creator reads them back in exactly that order, so the
 * two methods must change together. Equality and hash codes compare values across every field,
 * nested share content included.
 */
package notification.landing

import android.os.Parcel
import android.os.Parcelable
import app.dashboard.DashboardCard

class NotificationLandingData(
    val id: String,
    val title: String,
    val body: String,
    val heroImageUrl: String,
    val ctaButtonText: String?,
    val ctaSecondaryButtonTitle: String?,
    val secondaryButtonRouteUrl: String?,
    val legalCopy: String?,
    val routeUrl: String?,
    val shareContent: ShareContent?
) : Parcelable, DashboardCard.ClickAction {

    /**
     * Optional share block: the button and content texts are required, and only the subject may be
     * null.
     */
    class ShareContent(
        val shareButtonText: String,
        val shareSubjectText: String?,
        val shareContentText: String
    ) : Parcelable {

        /**
         * Rebuilds a ShareContent from the three strings at the parcel's current position. The
         * outer creator calls it right after reading a non-zero presence flag, so no class name
         * comes before these strings.
         */
        class ShareContentCreator : Parcelable.Creator<ShareContent> {
            override fun createFromParcel(input: Parcel): ShareContent {
                // Reads in the same order that writeToParcel writes. The !! throws if a required
                // slot holds a null string.
                return ShareContent(
                    shareButtonText = input.readString()!!,
                    shareSubjectText = input.readString(),
                    shareContentText = input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareContent?> = arrayOfNulls(size)
        }

        /**
         * Returns 0 because the parcel carries only strings and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares values, so two copies unparcelled separately are equal when all three texts
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareContent) return false

            if (shareButtonText != other.shareButtonText) return false
            if (shareSubjectText != other.shareSubjectText) return false
            if (shareContentText != other.shareContentText) return false

            return true
        }

        /**
         * Worked example with a null subject: 31 * h(button) + 0, then 31 * that + h(content),
         * giving 961 * h(button) + h(content), with Int overflow wrapping silently.
         */
        override fun hashCode(): Int {
            var result = shareButtonText.hashCode()
            result = 31 * result + (shareSubjectText?.hashCode() ?: 0)
            result = 31 * result + shareContentText.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShareContent(shareButtonText=$shareButtonText, shareSubjectText=$shareSubjectText, shareContentText=$shareContentText)"
        }

        /**
         * A null subject is written as a null string, and readString gives it back as null.
         */
        override fun writeToParcel(output: Parcel, flags: Int) {
            output.writeString(shareButtonText)
            output.writeString(shareSubjectText)
            output.writeString(shareContentText)
        }

        companion object {
            @JvmField
            val CREATOR = ShareContentCreator()
        }
    }

    class NotificationLandingDataCreator : Parcelable.Creator<NotificationLandingData> {

        /**
         * Mirrors writeToParcel field by field. Reading out of order would shift every later
         * string into the wrong property.
         */
        override fun createFromParcel(input: Parcel): NotificationLandingData {
            return NotificationLandingData(
                id = input.readString()!!,
                title = input.readString()!!,
                body = input.readString()!!,
                heroImageUrl = input.readString()!!,
                ctaButtonText = input.readString(),
                ctaSecondaryButtonTitle = input.readString(),
                secondaryButtonRouteUrl = input.readString(),
                legalCopy = input.readString(),
                routeUrl = input.readString(),
                shareContent = input.readInt().let {
                    // Any non-zero flag counts as present, though writeToParcel only writes 1.
                    // With 0 nothing more is read, so the parcel position stays correct for
                    // whatever follows.
                    when (it) {
                        0 -> null
                        else -> ShareContent.CREATOR.createFromParcel(input)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NotificationLandingData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Value equality over all ten fields, so an unparcelled copy equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationLandingData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (heroImageUrl != other.heroImageUrl) return false
        if (ctaButtonText != other.ctaButtonText) return false
        if (ctaSecondaryButtonTitle != other.ctaSecondaryButtonTitle) return false
        if (secondaryButtonRouteUrl != other.secondaryButtonRouteUrl) return false
        if (legalCopy != other.legalCopy) return false
        if (routeUrl != other.routeUrl) return false
        // Uses ShareContent.equals, so nested blocks compare by their texts rather than by
        // instance.
        if (shareContent != other.shareContent) return false

        return true
    }

    /**
     * Same 31-multiplier fold as ShareContent. Each null optional field adds 0, and overflow wraps
     * silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + heroImageUrl.hashCode()
        result = 31 * result + (ctaButtonText?.hashCode() ?: 0)
        result = 31 * result + (ctaSecondaryButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (secondaryButtonRouteUrl?.hashCode() ?: 0)
        result = 31 * result + (legalCopy?.hashCode() ?: 0)
        result = 31 * result + (routeUrl?.hashCode() ?: 0)
        result = 31 * result + (shareContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationLandingData(id=$id, title=$title, body=$body, heroImageUrl=$heroImageUrl, ctaButtonText=$ctaButtonText, ctaSecondaryButtonTitle=$ctaSecondaryButtonTitle, secondaryButtonRouteUrl=$secondaryButtonRouteUrl, legalCopy=$legalCopy, routeUrl=$routeUrl, shareContent=$shareContent)"
    }

    /**
     * The order written here is the wire format that
     * NotificationLandingDataCreator.createFromParcel reads.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        output.writeString(title)
        output.writeString(body)
        output.writeString(heroImageUrl)
        output.writeString(ctaButtonText)
        output.writeString(ctaSecondaryButtonTitle)
        output.writeString(secondaryButtonRouteUrl)
        output.writeString(legalCopy)
        output.writeString(routeUrl)
        // Presence flag: 1 when shareContent exists and 0 otherwise; the share strings follow only
        // after a 1.
        output.writeInt(shareContent?.let { 1 } ?: 0)
        // Written inline with the same flags and no class name, so the reader calls
        // ShareContent.CREATOR directly.
        shareContent?.writeToParcel(output, flags)
    }

    companion object {
        /**
         * Same static CREATOR arrangement as the nested ShareContent.
         */
        @JvmField
        val CREATOR = NotificationLandingDataCreator()
    }
}
