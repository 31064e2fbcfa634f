package errors2

import android.content.Context

interface GlobalErrorDisplayHelper {

    /**
     * When callback is null, the implementation picks a default.
     */
    fun displayError(context: Context, globalError: GlobalError, callback: ErrorCallback? = null)
}
