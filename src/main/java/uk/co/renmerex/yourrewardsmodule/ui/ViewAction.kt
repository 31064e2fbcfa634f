/*
 * Lists the one-shot commands the rewards history screen reacts to: set a header message, switch
 * to the rewards or orders content, or do nothing.
 */
package uk.co.renmerex.yourrewardsmodule.ui

sealed interface ViewAction {

    /**
     * Equality and hash code depend only on message, so two instances with the same text compare
     * equal.
     */
    class ShowLastRewardsUpdateTimeMessage(val message: String) : ViewAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLastRewardsUpdateTimeMessage) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ShowLastRewardsUpdateTimeMessage(message=$message)"
        }
    }

    object ShowRewardsAction : ViewAction
    object ShowOrdersAction : ViewAction
    object NoOpAction : ViewAction
}
