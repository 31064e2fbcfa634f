/*
 * Contract for storing and reading one account notification on/off flag.
 */
package app.di.prefs

interface AccountNotificationPermissionStorage {

    fun setOn(value: Boolean)

    fun isOn(): Boolean
}
