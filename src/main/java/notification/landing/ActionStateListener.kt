/*
 * Lets a holder read or change one boolean selected state.
 */
package notification.landing

interface ActionStateListener {
    fun setSelected(state: Boolean)
    fun isSelected(): Boolean
}
