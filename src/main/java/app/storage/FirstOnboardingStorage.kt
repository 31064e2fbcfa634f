/*
 * hasSeen reads the flag and setHasSeenFirstOnboarding writes it; passing false sets it back to
 * unseen.
 */
package app.storage

/**
 * Whether the user has seen the first (new/existing users) onboarding.
 */
interface FirstOnboardingStorage {
    fun hasSeen(): Boolean
    fun setHasSeenFirstOnboarding(seen: Boolean)
}
