/*
 * Write-only contract for recording whether the contactless deep link was used.
 */
package app.di.prefs

interface ContactlessDeepLinkStore {

    fun setDeepLinkUsed(value: Boolean)
}
