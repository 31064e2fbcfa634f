/*
 * Fire-and-forget: execute returns Unit, and clear comes from Clearable.
 */
package app.contentcards

import app.store2.Clearable

/** Asks for fresh content cards; clear() resets what the refresh keeps between calls. */
interface RequestRefreshContentCardsUseCase : Clearable {
    fun execute()
}
