package app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an onboarding page offers: the notification options (and where choosing them leads), the
 * skip-all action, and how often its animation repeats.
 */
@Parcelize
data class PageConstraints(
    val showNotificationOptions: Boolean = false,
    val showSkipAll: Boolean = false,
    val notificationOptionNavigation: NavigationTarget = NavigationTarget.FINISH,
    val repeatCount: Int = 0,
) : Parcelable
