/*
 * Applies styling spans to a SpannableString in place. One helper adds a clickable link, with a
 * colour span and a bold or normal style, that opens a URL string resource in a custom tab. The
 * label-font helpers find the label's first occurrence and hand its range to applyFontSpan. That
 * function sets a typeface span and returns the same receiver for chaining.
 */
package app.support

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.browser.CustomTabLauncher
import timber.log.Timber
import app.resources4.ColorIds
import app.resources4.FontResources
import ui.font.TypefaceSpan

/**
 * The label's index is searched in source, not in the receiver, so source must hold the same text
 * as this spannable. The URL string is resolved only when the link is clicked.
 */
fun SpannableString.applyClickableLink(context: Context, label: String, source: String, urlRes: Int, bold: Boolean, colorRes: Int = ColorIds.link_text) {
    val click = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = context.getString(urlRes)
            CustomTabLauncher.openUrl(context, url)
        }
    }

    // The label must occur in source, because the index is used without a check for -1.
    val index = source.indexOf(label)

    // All three spans cover the same range; for example, the label "Terms" at index 10 gives spans
    // from 10 to 15.
    setSpan(click, index, index + label.length, 0)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), index, index + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(StyleSpan(if (bold) Typeface.BOLD else Typeface.NORMAL), index, index + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.applyLabelFontRes(context: Context, @StringRes labelTextRes: Int) = applyLabelFont(context, context.getString(labelTextRes))

/**
 * Styles only the first occurrence of label; an absent label leaves the text unstyled.
 */
fun SpannableString.applyLabelFont(context: Context, label: String): SpannableString {
    Timber.d("text: [$this], label: [$label]")
    val index = this.indexOf(label)
    if (index < 0) return this

    return this.applyFontSpan(
        context,
        index,
        index + label.length,
        FontResources.label_font
    )
}

/**
 * The getFont result is asserted non-null with !!, so a font that fails to load throws
 * NullPointerException.
 */
fun SpannableString.applyFontSpan(context: Context, start: Int, end: Int, @FontRes font: Int) = apply {
    setSpan(TypefaceSpan(ResourcesCompat.getFont(context, font)!!), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
