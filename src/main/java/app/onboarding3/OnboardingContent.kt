/*
 * Holds an onboarding flow's id, page count and pages, and copies them through an Android Parcel
 * by hand. writeToParcel and OnboardingContentCreator.createFromParcel must keep the same field
 * order. Each page is written and read by OnboardingPage's own parcel code.
 */
package app.onboarding3

import android.os.Parcel
import android.os.Parcelable

data class OnboardingContent(
    val onboardingId: String,
    val pageCount: Float,
    val pages: List<OnboardingPage>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(onboardingId)
            writeFloat(pageCount)
            // The list size goes ahead of the pages so the reader knows how many OnboardingPage
            // entries to read back; an empty list writes just 0 and no pages.
            writeInt(pages.size)
            pages.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun toString(): String =
        "ContentfulOnboarding(" +
            "onboardingId=$onboardingId, " +
            "pageCount=$pageCount, " +
            "pages=$pages" +
            ")"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingContent> = OnboardingContentCreator()
    }

    class OnboardingContentCreator : Parcelable.Creator<OnboardingContent> {

        override fun createFromParcel(parcel: Parcel): OnboardingContent {
            val onboardingId = parcel.readString()!!
            val pageCount = parcel.readFloat()
            val pagesSize = parcel.readInt()
            val pages = ArrayList<OnboardingPage>(pagesSize).apply {
                repeat(pagesSize) { add(OnboardingPage.CREATOR.createFromParcel(parcel)) }
            }
            return OnboardingContent(onboardingId, pageCount, pages)
        }

        override fun newArray(size: Int): Array<OnboardingContent?> = arrayOfNulls(size)
    }
}
