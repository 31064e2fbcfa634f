/*
 * Each nested object or class fixes its event name and hands it, with any parameters, to the open
 * base, which exposes both through AnalyticsEvent2. The objects send the default empty map, and
 * the two classes send one String each under a fixed key.
 */
package analytics

/**
 * Events sent to the analytics trackers under this name: an event name and its parameters.
 * analytics3.AnalyticsEvent holds the same Login and IForgotMyPassword events (same names) among
 * many others; callers move to it once it builds.
 */
open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {

    /** The account settings: password changed, email changed (also in analytics3.AnalyticsEvent), delete tapped. */
    object PasswordChanged : AnalyticsEvent("password_changed")

    object ChangeEmail : AnalyticsEvent("change_email")

    object DeleteAccountTapped : AnalyticsEvent("delete_account_tapped")

    /** The register action was tapped on the given screen. */
    class RegisterClicked(screen: String) : AnalyticsEvent("register_clicked", mapOf("screen" to screen))

    object IForgotMyPassword : AnalyticsEvent("i_forgot_my_password")

    object Login : AnalyticsEvent("login")

    /**
     * Help and Logout are singletons, so every use sends the same instance.
     */
    object Help : AnalyticsEvent("help")

    object Logout : AnalyticsEvent("logout")

    /** An error shown to the user (errors2.TrackingErrorMapper), with the service's or the app's error code. */
    class ExceptionEvent(errorCode: String) : AnalyticsEvent("exception", mapOf("error_code" to errorCode))
}
