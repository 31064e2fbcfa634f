package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a context is, or wraps (the orders screen's price-change dialog is shown on it). */
fun Context.toActivity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.toActivity()
