/*
 * Describes one onboarding page in one of two forms: a content page with text, colour, image URL
 * and optional button titles, or a local page with animation and drawable resources. Each form
 * writes itself to a Parcel by hand, and its CREATOR reads the fields back in exactly the same
 * order. Nullable non-string fields are stored as a 0/1 presence flag, followed by the value only
 * when it is present.
 */
package uk.co.renmerex.welcomemodule.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class OnboardingPageDetails : Parcelable {

    @Keep
    data class ContentfulOnboardingPageDetails(
        val pageName: String,
        val pageBackgroundColorInt: Int,
        val pageHeadingText: String,
        val pageSubHeadingText: String,
        val imageUrl: String,
        val showSkipAll: Boolean?,
        val primaryButtonTitle: String?,
        val confirmationPrimaryButtonTitle: String?,
        val confirmationSecondaryButtonTitle: String?
    ) : OnboardingPageDetails() {

        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format: createFromParcel must read the same sequence, and
         * any added field needs a matching write and read in both places.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(pageName)
            writeInt(pageBackgroundColorInt)
            writeString(pageHeadingText)
            writeString(pageSubHeadingText)
            writeString(imageUrl)
            // A nullable Boolean takes one or two ints: null writes just 0, true writes 1 then 1,
            // and false writes 1 then 0.
            if (showSkipAll == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showSkipAll) 1 else 0)
            }
            writeString(primaryButtonTitle)
            writeString(confirmationPrimaryButtonTitle)
            writeString(confirmationSecondaryButtonTitle)
        }

        companion object CREATOR : Parcelable.Creator<ContentfulOnboardingPageDetails> {
            override fun createFromParcel(parcel: Parcel): ContentfulOnboardingPageDetails = with(parcel) {
                // Named arguments are evaluated in source order, so these reads consume the parcel
                // in write order; a null in any of the four required strings throws
                // NullPointerException through !!.
                ContentfulOnboardingPageDetails(
                    pageName = readString()!!,
                    pageBackgroundColorInt = readInt(),
                    pageHeadingText = readString()!!,
                    pageSubHeadingText = readString()!!,
                    imageUrl = readString()!!,
                    showSkipAll = if (readInt() == 0) null else readInt() != 0,
                    primaryButtonTitle = readString(),
                    confirmationPrimaryButtonTitle = readString(),
                    confirmationSecondaryButtonTitle = readString(),
                )
            }

            /**
             * Required by Parcelable.Creator for unmarshalling arrays; every entry starts as null.
             */
            override fun newArray(size: Int): Array<ContentfulOnboardingPageDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class DefaultOnboardingPageDetails(
        val animationRes: Int?,
        val title: String,
        val description: String,
        val animationImagesPath: String,
        val repeatCount: Int,
        val drawableRes: Int?,
        val backgroundColorInt: Int
    ) : OnboardingPageDetails() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // The presence flag comes first: a null animationRes writes a single 0, while 5 writes
            // 1 then 5, so the reader knows whether a second int follows.
            writeInt(if (animationRes == null) 0 else 1)
            if (animationRes != null) {
                writeInt(animationRes)
            }
            writeString(title)
            writeString(description)
            writeString(animationImagesPath)
            writeInt(repeatCount)
            writeInt(if (drawableRes == null) 0 else 1)
            if (drawableRes != null) {
                writeInt(drawableRes)
            }
            writeInt(backgroundColorInt)
        }

        companion object CREATOR : Parcelable.Creator<DefaultOnboardingPageDetails> {
            override fun createFromParcel(parcel: Parcel): DefaultOnboardingPageDetails = with(parcel) {
                // Each nullable Int reads its flag, then reads a second int only when the flag is
                // nonzero, mirroring writeToParcel; the required strings throw on null.
                DefaultOnboardingPageDetails(
                    animationRes = if (readInt() == 0) null else readInt(),
                    title = readString()!!,
                    description = readString()!!,
                    animationImagesPath = readString()!!,
                    repeatCount = readInt(),
                    drawableRes = if (readInt() == 0) null else readInt(),
                    backgroundColorInt = readInt(),
                )
            }

            override fun newArray(size: Int): Array<DefaultOnboardingPageDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
