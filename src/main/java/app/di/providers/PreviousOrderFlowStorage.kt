/*
 * A get/set pair over one OrderFlow value. The getter's non-null type means callers receive
 * UNKNOWN, never null, when nothing is stored.
 */
package app.di.providers

import app.store2.Clearable

/**
 * The order flow of the user's last order (app.di.prefs.PreviousOrderFlowPreferences keeps it);
 * cleared with the rest of the user's data on logout.
 */
interface PreviousOrderFlowStorage : Clearable {

    fun getOrderFlow(): OrderFlow

    fun setOrderFlow(value: OrderFlow)
}
