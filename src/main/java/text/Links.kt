/*
 * Colours the links Linkify finds inside a range of a spannable; the receiver is changed in place
 * and returned, so calls chain.
 */
package text

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Makes the web addresses between [start] and [end] links in the given colour (the basket's
 * fulfilment messages).
 */
fun SpannableString.addLinks(context: Context, start: Int, end: Int, @ColorRes color: Int): SpannableString = apply {
    Linkify.addLinks(this, Linkify.WEB_URLS)
    // Linkify marks URLs across the whole text, but getSpans keeps only those overlapping
    // start..end; a link crossing either bound is coloured over its full length.
    getSpans(start, end, URLSpan::class.java).forEach {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), getSpanStart(it), getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
