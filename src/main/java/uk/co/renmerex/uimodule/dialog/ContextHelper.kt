package uk.co.renmerex.uimodule.dialog

import android.content.Context

object ContextHelper {

    // Returns the given context unchanged.
    @JvmStatic
    fun asContext(context: Context): Context {
        return context
    }
}
