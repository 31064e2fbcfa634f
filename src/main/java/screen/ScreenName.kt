/*
 * Only the welcome screen is named here.
 */
package screen

/**
 * Names of the app's screens, as the analytics events that carry a screen name send them
 * (lowercased by the caller, e.g. WELCOME as "welcome").
 */
enum class ScreenName {
    WELCOME
}
