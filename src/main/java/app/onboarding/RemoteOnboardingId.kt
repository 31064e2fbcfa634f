/*
 * Each constant carries its remote id as a fixed lower-case string, independent of the constant's
 * own name.
 */
package app.onboarding

/**
 * The onboarding flows the content service holds, one per audience; id is the flow's
 * onboardingId there.
 */
enum class RemoteOnboardingId(val id: String) {
    NEW_USERS("new_users"),
    EXISTING_USERS("existing_users"),
    SYSTEM_NOTIFICATIONS("system_notifications")
}
