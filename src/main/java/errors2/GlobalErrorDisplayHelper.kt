package errors2

import android.content.Context

interface GlobalErrorDisplayHelper {

    /**
     * When callback is null, the implementation picks a default.
     */
    fun displayError(context: Context, globalError: GlobalError, callback: ErrorCallback? = null)

    /** The error with the default callback (the basket's and the customisation's name for it). */
    fun show(context: Context, globalError: GlobalError) = displayError(context, globalError)
}
