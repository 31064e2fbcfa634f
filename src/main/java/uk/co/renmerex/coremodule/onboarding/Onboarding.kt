/*
 * Carries an onboarding setup and flattens it to and from an Android Parcel. writeToParcel and
 * OnboardingCreator.createFromParcel must handle the same fields in the same order. Enums travel
 * as their names, and the nullable id is preceded by a 0/1 presence flag.
 */
package uk.co.renmerex.coremodule.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.onboarding.NavigationTarget
import app.onboarding.OnboardingPageSpec
import app.onboarding.OnboardingType
import app.onboarding.RemoteOnboardingId

@Keep
data class Onboarding(
    val onboardingType: OnboardingType = OnboardingType.NO_ONBOARDING,
    val pages: List<OnboardingPageSpec> = emptyList(),
    val skipAllNavigationTarget: NavigationTarget = NavigationTarget.FINISH,
    val remoteOnboardingId: RemoteOnboardingId? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enum names written here are restored with valueOf, which throws if the reading side does
        // not know the name.
        out.writeString(onboardingType.name)
        out.writeInt(pages.size)
        for (page in pages) out.writeParcelable(page, flags)
        out.writeString(skipAllNavigationTarget.name)
        when (remoteOnboardingId) {
            // Writes 0 when no id is present, or 1 followed by its name, so the reader knows
            // whether a string follows.
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeString(remoteOnboardingId.name)
            }
        }
    }

    class OnboardingCreator : Parcelable.Creator<Onboarding> {
        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. The page count is
         * read first, so the map runs once per written page; for example, a count of 3 reads three
         * parcelables.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Onboarding {
            return Onboarding(
                onboardingType = OnboardingType.valueOf(parcel.readString()!!),
                // Pages are read as written; a null entry is kept in the list
                pages = (0 until parcel.readInt()).map {
                    parcel.readParcelable<OnboardingPageSpec>(Onboarding::class.java.classLoader)
                } as List<OnboardingPageSpec>,
                skipAllNavigationTarget = NavigationTarget.valueOf(parcel.readString()!!),
                remoteOnboardingId = if (parcel.readInt() == 0) {
                    null
                } else {
                    RemoteOnboardingId.valueOf(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<Onboarding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes the creator as a static Java field named CREATOR, which Android looks up to
         * rebuild the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Onboarding> = OnboardingCreator()
    }
}
