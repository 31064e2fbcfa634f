/*
 * Adds NO_ONBOARDING and SHARE_AND_GIFT to the four names of SharingOnboardingType.
 */
package app.onboarding

/**
 * The kind of onboarding a flow shows.
 */
enum class OnboardingType {
    NO_ONBOARDING,
    CLICK_AND_SERVE,
    COLLECT_PRE_ORDER,
    HOW_SHARING_WORKS,
    SHARE_AND_GIFT,
    TREAT_A_FRIEND
}
