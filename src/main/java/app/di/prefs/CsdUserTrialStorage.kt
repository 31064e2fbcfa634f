/*
 * Contract for reading, writing and clearing the CSD user trial flag.
 */
package app.di.prefs

import app.store2.Clearable

interface CsdUserTrialStorage : Clearable {
    fun setEnabled(isEnabled: Boolean)
    fun isEnabled(): Boolean
}
