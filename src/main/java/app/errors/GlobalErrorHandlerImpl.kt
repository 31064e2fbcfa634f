package app.errors

import analytics.CompositeAnalyticsTracker
import errors2.GlobalErrorHandler
import errors2.TrackingErrorMapper
import javax.inject.Inject

/**
 * The app's [GlobalErrorHandler] (AppModule.provideGlobalErrorHandler): the tree's [TrackingErrorMapper], which logs
 * and tracks each domain exception before it describes its own displayed error.
 */
class GlobalErrorHandlerImpl @Inject constructor(
    compositeAnalyticsTracker: CompositeAnalyticsTracker
) : GlobalErrorHandler by TrackingErrorMapper(compositeAnalyticsTracker)
