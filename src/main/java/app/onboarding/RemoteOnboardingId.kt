package app.onboarding

/**
 * The onboarding flows the content service holds, one per audience.
 */
enum class RemoteOnboardingId {
    NEW_USERS,
    EXISTING_USERS,
    SYSTEM_NOTIFICATIONS
}
