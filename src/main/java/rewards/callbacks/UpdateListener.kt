/*
 * Delivers UpdateInfo to the implementer; it does not extend BaseListener, so there is no onReset
 * here.
 */
package rewards.callbacks

import info.UpdateInfo

interface UpdateListener {
    fun onUpdate(updateInfo: UpdateInfo)
}
