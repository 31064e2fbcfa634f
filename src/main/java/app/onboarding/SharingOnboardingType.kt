/*
 * All four names recur in OnboardingType, which adds two more.
 */
package app.onboarding

/** The onboarding pages onboarding4's page factory builds, in the lists they appear in. */
enum class SharingOnboardingType {
    TREAT_A_FRIEND,
    HOW_SHARING_WORKS,
    COLLECT_PRE_ORDER,
    CLICK_AND_SERVE
}
