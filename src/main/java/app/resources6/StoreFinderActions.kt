/*
 * Builds navigation directions for the store-finder graph. The companion factory returns either a
 * default action with no arguments or a private select-store action that carries a StoreFinderMode
 * and a SelectionType. That action exposes its destination through actionId. It builds its Bundle
 * on each read of arguments and fails if either type is neither Parcelable nor Serializable.
 */
package app.resources6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

class StoreFinderActions {

    private class SelectStoreAction(private val storeFinderMode: StoreFinderMode, private val selectionType: SelectionType) : NavDirections {

        /**
         * This is the same destination id that AlternateStoreFinderActions uses for its
         * select-store action; only the default action ids differ between the two factories.
         */
        override val actionId: Int = R.id.action_to_select_store_fragment

        // Packs the action arguments, as Parcelable where possible, otherwise as Serializable
        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
                bundle.putParcelable("storeFinderMode", storeFinderMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
                bundle.putSerializable("storeFinderMode", storeFinderMode as Serializable)
            } else {
                throw UnsupportedOperationException(StoreFinderMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The check runs on the declared class, so an enum type that is not Parcelable falls
            // through to putSerializable.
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

            other as SelectStoreAction

            // Compares both arguments, consistent with hashCode below.
            if (storeFinderMode != other.storeFinderMode) return false
            if (selectionType != other.selectionType) return false

            return true
        }

        fun f(): Int {
            return actionId
        }

        override fun hashCode(): Int {
            var result = storeFinderMode.hashCode()
            result = 31 * result + selectionType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToSelectStoreFragment(storeFinderMode=$storeFinderMode, selectionType=$selectionType)"
        }
    }

    companion object StoreFinderActionsFactory {
        fun createDefaultAction(): NavDirections {
            // Carries no arguments; its target is whatever R.id.store_finder_default_action names
            // in the navigation graph.
            return ActionOnlyNavDirections(R.id.store_finder_default_action)
        }

        fun createSelectStoreAction(storeFinderMode: StoreFinderMode, selectionType: SelectionType): NavDirections {
            // Returned as NavDirections so the private class stays hidden from callers.
            return SelectStoreAction(storeFinderMode, selectionType)
        }
    }
}
