/*
 * Fixed set of social sign-in providers, each pairing a private provider domain hint with the name
 * used for analytics.
 */
package uk.co.renmerex.welcomemodule.welcome

sealed class SocialOption(private val hint: String, val analyticsName: String) {
    object AppleOption : SocialOption("apple.com", "sign_in_with_apple")
    object FacebookOption : SocialOption("facebook.com", "sign_in_with_facebook")
    object GoogleOption : SocialOption("google.com", "sign_in_with_google")
}
