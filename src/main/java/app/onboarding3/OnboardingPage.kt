/*
 * Carries one onboarding page's text, colour, image and button titles, and flattens them into an
 * Android Parcel by hand. Five required strings come first, then the optional skip-all flag, then
 * three optional button titles. createFromParcel reads them back in exactly that order, so a new
 * field must go at the same position on both sides.
 */
package app.onboarding3

import android.os.Parcel
import android.os.Parcelable

data class OnboardingPage(
    val pageName: String,
    val pageBackgroundColor: String,
    val pageHeadingText: String,
    val pageSubHeadingText: String,
    val imageUrl: String,
    val showSkipAll: Boolean?,
    val primaryButtonTitle: String?,
    val confirmationPrimaryButtonTitle: String?,
    val confirmationSecondaryButtonTitle: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(pageName)
            writeString(pageBackgroundColor)
            writeString(pageHeadingText)
            writeString(pageSubHeadingText)
            writeString(imageUrl)
            // A null flag is written alone; otherwise a presence marker precedes the value
            if (showSkipAll == null) {
                // Example: null writes [0], true writes [1, 1] and false writes [1, 0].
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showSkipAll) 1 else 0)
            }
            // writeString accepts null, so the optional titles need no presence marker, and
            // readString gives null back for them.
            writeString(primaryButtonTitle)
            writeString(confirmationPrimaryButtonTitle)
            writeString(confirmationSecondaryButtonTitle)
        }
    }

    override fun toString(): String =
        "ContentfulOnboardingPageDomain(" +
            "pageName=$pageName, " +
            "pageBackgroundColor=$pageBackgroundColor, " +
            "pageHeadingText=$pageHeadingText, " +
            "pageSubHeadingText=$pageSubHeadingText, " +
            "imageUrl=$imageUrl, " +
            "showSkipAll=$showSkipAll, " +
            "primaryButtonTitle=$primaryButtonTitle, " +
            "confirmationPrimaryButtonTitle=$confirmationPrimaryButtonTitle, " +
            "confirmationSecondaryButtonTitle=$confirmationSecondaryButtonTitle" +
            ")"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingPage> = OnboardingPageCreator()
    }

    class OnboardingPageCreator : Parcelable.Creator<OnboardingPage> {

        override fun createFromParcel(parcel: Parcel): OnboardingPage {
            return with(parcel) {
                // The first five reads use !!, so a parcel holding null for any required string
                // throws NullPointerException here.
                OnboardingPage(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    when (readInt()) {
                        // A leading 0 means the flag was absent and no second int is read; any
                        // other value makes the next int the flag, with non-zero read as true.
                        0 -> null
                        else -> (readInt() != 0)
                    },
                    readString(),
                    readString(),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<OnboardingPage?> = arrayOfNulls(size)
    }
}
