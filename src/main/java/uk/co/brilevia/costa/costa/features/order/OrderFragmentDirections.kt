/*
 * Builds navigation directions that leave the order screen: four factory functions in the
 * companion return NavDirections, two as bare action ids and two as private classes that carry one
 * argument each. Each argument class reports a fixed action id from ViewIds. It puts its value
 * into a fresh Bundle on every read of arguments, and it defines equality and hashing on that
 * value alone, so two directions with the same argument compare equal.
 */
package uk.co.brilevia.costa.costa.features.order

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as FragmentAction
import androidx.navigation.ActionOnlyNavDirections as FragmentActionWithId
import app.resources6.ViewIds
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

class OrderFragmentDirections {
    companion object {
        fun toExpressScan(expressScanMode: ExpressScanMode): FragmentAction = ExpressScanAction(expressScanMode)

        fun toBrarevel(shouldRecreateCart: Boolean): FragmentAction = BrarevelAction(shouldRecreateCart)

        /**
         * Id-only actions carry no arguments, and toDefaultOrderFlow and toAlternateOrderFlow
         * differ only in the ViewIds entry they use.
         */
        fun toDefaultOrderFlow(): FragmentAction = FragmentActionWithId(
            ViewIds.actionDefaultOrderFlow
        )

        fun toAlternateOrderFlow(): FragmentAction = FragmentActionWithId(
            ViewIds.actionAlternateOrderFlow
        )
    }

    private class BrarevelAction(
        private val shouldRecreateCart: Boolean
    ) : FragmentAction {
        override val actionId: Int = ViewIds.actionBrarevel

        /**
         * This is a getter rather than a stored value, so each read yields a new Bundle holding
         * the flag under the key shouldRecreateCart, and the receiving side must read it with that
         * same key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("shouldRecreateCart", shouldRecreateCart)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrarevelAction) return false

            return shouldRecreateCart == other.shouldRecreateCart
        }

        override fun hashCode(): Int {
            // Kept consistent with equals: the flag is the only compared field, so true hashes to
            // 1 and false to 0.
            return if (shouldRecreateCart) 1 else 0
        }

        override fun toString(): String {
            return "ActionStartAnOrderFragmentToBrarevelActivity(shouldRecreateCart=$shouldRecreateCart)"
        }
    }

    private class ExpressScanAction(
        private val expressScanMode: ExpressScanMode
    ) : FragmentAction {
        override val actionId: Int = ViewIds.actionExpressScan

        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch is chosen from ExpressScanMode's declared type, not from the instance.
            // Parcelable is tried first, so a type implementing both goes in as Parcelable, and a
            // Java enum, being Serializable, takes the second branch.
            when {
                Parcelable::class.java.isAssignableFrom(ExpressScanMode::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("expressScanMode", expressScanMode as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ExpressScanMode::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("expressScanMode", expressScanMode as Serializable)
                }
                else -> throw UnsupportedOperationException(ExpressScanMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpressScanAction) return false

            return expressScanMode == other.expressScanMode
        }

        override fun hashCode(): Int {
            return expressScanMode.hashCode()
        }

        override fun toString(): String {
            return "ActionStartAnOrderFragmentToExpressScanActivity(expressScanMode=$expressScanMode)"
        }
    }
}
