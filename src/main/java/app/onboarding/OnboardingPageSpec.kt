/*
 * Every member is read-only and the type extends Parcelable, so any page can be put in a Bundle or
 * Intent.
 */
package app.onboarding

import android.os.Parcelable

/**
 * One page of an onboarding flow as the flow reads it (OnboardingPage implements it).
 */
interface OnboardingPageSpec : Parcelable {
    val primaryNavigationTarget: NavigationTarget
    val secondaryNavigationTarget: NavigationTarget
    val isSkipAllShown: Boolean
    val isRepeatable: Boolean
    val pageName: String
}
