/*
 * Holds at most one pending link; takePendingLink hands it out once and resets it to null.
 */
package app.di.providers

import tracking.PendingLink

class PendingLinkHolder {

    private var pendingLink: PendingLink? =
        null

    fun takePendingLink(): PendingLink? =
        pendingLink.also {
            pendingLink = null
        }

    fun setPendingLink(pendingLink: PendingLink?) {
        this.pendingLink = pendingLink
    }
}
