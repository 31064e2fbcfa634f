package app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The name an onboarding page is tracked under.
 */
@Parcelize
data class PageAnalyticsConfiguration(
    val pageName: String,
) : Parcelable
