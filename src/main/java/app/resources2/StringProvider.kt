package app.resources2

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

class StringProvider @Inject constructor(private val context: Context) {

    /**
     * Formats through the Context, so the text follows the current locale and configuration.
     */
    fun getString(@StringRes stringRes: Int, vararg args: Any?) = context.getString(stringRes, *args)

    /**
     * The quantity picks the plural form; the format args are applied separately, so the count
     * must be passed again if the text shows it.
     */
    fun getQuantityString(@PluralsRes pluralStringRes: Int, quantity: Int, vararg formatArgs: Any?) =
        context.resources.getQuantityString(pluralStringRes, quantity, *formatArgs)

    /** strings[res, args]: the same as getString (the offers' schedule and channel texts read it so). */
    operator fun get(@StringRes stringRes: Int, vararg args: Any?) = getString(stringRes, *args)

    /** The same as getString (the order details' and the dashboard's name for it). */
    fun format(@StringRes stringRes: Int, vararg args: Any?) = getString(stringRes, *args)
}
