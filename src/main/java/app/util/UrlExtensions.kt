package app.util

import android.webkit.URLUtil

/**
 * True for an http:// or https:// address: a page a browser (or a custom tab) opens, as opposed to
 * an app link such as costa://stores or a bare path.
 */
fun String.isWebUrl(): Boolean = URLUtil.isNetworkUrl(this)
