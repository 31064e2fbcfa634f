/*
 * Builds navigation directions for the alternate store-finder graph. A companion factory returns
 * either a default action with no arguments or a private action that carries a StoreFinderMode and
 * a SelectionType to the select-store destination. That action keeps both values until e() is
 * called, then writes them into a Bundle under fixed keys. It compares equal by those two values.
 */
package app.resources6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

class AlternateStoreFinderActions {

    /**
     * Kept private so callers see only NavDirections from createSelectStoreAction; both
     * constructor values are non-null and fixed for the action's lifetime.
     */
    private class AlternateSelectStoreAction(private val storeFinderMode: StoreFinderMode, private val selectionType: SelectionType) : NavDirections {

        private val actionId: Int = R.id.action_to_select_store_fragment

        // Packs the action arguments, as Parcelable where possible, otherwise as Serializable
        override fun e(): Bundle {
            val bundle = Bundle()
            // The check runs on the declared class, not the runtime object, so the same branch is
            // taken on every call. An enum that is not Parcelable takes the Serializable branch,
            // because every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
                bundle.putParcelable("storeFinderMode", storeFinderMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
                bundle.putSerializable("storeFinderMode", storeFinderMode as Serializable)
            } else {
                // Reached only when a type implements neither interface; the exception abandons
                // the whole Bundle, so no half-filled arguments are returned.
                throw UnsupportedOperationException(StoreFinderMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
                bundle.putParcelable("selectionType", selectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
                bundle.putSerializable("selectionType", selectionType as Serializable)
            } else {
                throw UnsupportedOperationException(SelectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return bundle
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as AlternateSelectStoreAction

            // Equality is by value over both arguments, in step with hashCode, so two actions
            // built from the same mode and selection type are equal.
            if (storeFinderMode != other.storeFinderMode) return false
            if (selectionType != other.selectionType) return false

            return true
        }

        override fun f(): Int {
            return actionId
        }

        override fun hashCode(): Int {
            var result = storeFinderMode.hashCode()
            // For example, a mode hash of 5 and a type hash of 2 give 31*5+2 = 157.
            result = 31 * result + selectionType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToSelectStoreFragment(storeFinderMode=$storeFinderMode, selectionType=$selectionType)"
        }
    }

    companion object AlternateStoreFinderActionsFactory {
        fun createDefaultAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.alternate_store_finder_default_action)
        }

        fun createSelectStoreAction(storeFinderMode: StoreFinderMode, selectionType: SelectionType): NavDirections {
            return AlternateSelectStoreAction(storeFinderMode, selectionType)
        }
    }
}
