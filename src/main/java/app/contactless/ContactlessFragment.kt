/*
 * A read-only property; each implementer may compute it on every read.
 */
package app.contactless

/** A screen of the contactless flow that decides whether back leaves the whole flow (ContactlessActivity). */
interface ContactlessFragment {
    val isNavigationAllowed: Boolean
}
