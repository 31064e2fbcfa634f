/*
 * Logs and tracks each CostaException before converting it into a GlobalError.
 */
package errors2

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import timber.log.Timber
import uk.co.renmerex.coremodule.domain.exception.CostaException

class TrackingErrorMapper(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : GlobalErrorHandler {

    private fun trackException(costaException: CostaException) {
        compositeAnalyticsTracker.track(AnalyticsEvent.ExceptionEvent(costaException.errorCode))
    }

    override fun toGlobalError(costaException: CostaException): GlobalError {
        Timber.d(costaException.errorDescription)
        trackException(costaException)

        return costaException.toDomainError()
    }
}
