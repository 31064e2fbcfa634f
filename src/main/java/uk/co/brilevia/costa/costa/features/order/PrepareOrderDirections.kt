/*
 * Builds the navigation actions the prepare-order screen fires: a bare default action, one to the
 * overview carrying a flow type, and one to store selection carrying a finder mode and a selection
 * type. Each action pairs a ViewIds destination id with a Bundle that is rebuilt on every read of
 * arguments. Whether a value is stored as Parcelable or Serializable is decided from its declared
 * class. The private constructor and private action classes make the companion functions the only
 * way to get these actions.
 */
package uk.co.brilevia.costa.costa.features.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as FragmentAction
import androidx.navigation.ActionOnlyNavDirections as FragmentActionWithId
import app.resources6.ViewIds
import java.io.Serializable
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

internal class PrepareOrderDirections private constructor() {
  private class ToOverviewAction(
    val overviewFlowType: OverviewFlowType = OverviewFlowType.Ott
  ) : FragmentAction {
    override val actionId: Int = ViewIds.actionPrepareOrderToOverview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the value. If OverviewFlowType is neither
        // Parcelable nor Serializable, no key is put and an empty bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(OverviewFlowType::class.java)) {
          result.putParcelable("overviewFlowType", this.overviewFlowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverviewFlowType::class.java)) {
          result.putSerializable("overviewFlowType", this.overviewFlowType as Serializable)
        }
        return result
      }

    /**
     * Two actions are equal only when they have the same runtime class and the same
     * overviewFlowType, so navigating twice with equal values compares equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToOverviewAction

      if (overviewFlowType != other.overviewFlowType) return false

      return true
    }

    override fun hashCode(): Int = overviewFlowType.hashCode()

    override fun toString(): String =
        "ActionPrepareOrderFragmentToOverviewFragment(overviewFlowType=$overviewFlowType)"
  }

  private class ToSelectStoreAction(
    val storeFinderMode: StoreFinderMode,
    val selectionType: SelectionType
  ) : FragmentAction {
    override val actionId: Int = ViewIds.actionPrepareOrderToSelectStore

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
          result.putParcelable("storeFinderMode", this.storeFinderMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
          result.putSerializable("storeFinderMode", this.storeFinderMode as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is built. A Kotlin enum
          // extends java.lang.Enum, which is Serializable, so an enum takes the branch above
          // instead.
          throw UnsupportedOperationException(StoreFinderMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
          result.putParcelable("selectionType", this.selectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
          result.putSerializable("selectionType", this.selectionType as Serializable)
        } else {
          throw UnsupportedOperationException(SelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Using `is` here matches the exact-class check in ToOverviewAction because this class is
      // final.
      if (other !is ToSelectStoreAction) return false
      if (storeFinderMode != other.storeFinderMode) return false
      if (selectionType != other.selectionType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = storeFinderMode.hashCode()
      // This is the usual 31-based combination. For example, field hashes 1 and 2 give 31 * 1 + 2
      // = 33.
      result = 31 * result + selectionType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionPrepareOrderFragmentToSelectStoreFragment(storeFinderMode=$storeFinderMode, selectionType=$selectionType)"
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the id, with an empty arguments bundle.
     */
    fun createDefaultAction(): FragmentAction = FragmentActionWithId(ViewIds.actionPrepareOrderDefault)

    fun actionToOverview(overviewFlowType: OverviewFlowType): FragmentAction =
        ToOverviewAction(overviewFlowType)

    fun actionToSelectStore(
      storeFinderMode: StoreFinderMode,
      selectionType: SelectionType
    ): FragmentAction = ToSelectStoreAction(storeFinderMode, selectionType)
  }
}
