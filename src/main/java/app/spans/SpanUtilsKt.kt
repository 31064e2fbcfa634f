/*
 * Finds the first occurrence of a label in a spannable string and applies the highlight font to it
 * as a span, mutating and returning the same string.
 */
package app.spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import app.resources4.ColorResources
import logging.Logger
import ui.font.TypefaceSpan

fun SpannableString.highlightLabel(context: Context, label: String): SpannableString {
    Logger.d("text: [$this], label: [$label]")
    val start = indexOf(label)
    // If label does not occur, start is -1, so the text is returned without a span.
    if (start < 0) return this
    // For "Get 5 beans" and label "5", start is 4 and the exclusive end is 5.
    val end = start + label.length
    return applySpan(context, start, end)
}

private fun SpannableString.applySpan(
    context: Context,
    start: Int,
    end: Int
): SpannableString {
    // This value holds a font, not a color, and the !! throws if the font cannot be loaded.
    val color = ResourcesCompat.getFont(context, ColorResources.highlight)!!
    val typefaceSpan = TypefaceSpan(color)
    this.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
