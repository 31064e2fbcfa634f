/*
 * Builds the navigation action that carries a ContactlessOrder from the customisation screen to
 * the place-cup confirmation screen. The companion factory is the only way to create the private
 * action class. That class reports a fixed action id and packs the order into a new Bundle under
 * the key "contactlessOrder" on each read of its arguments.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.customisation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/**
 * Navigation directions from the contactless customisation fragment.
 */
public class ContactlessCustomisationFragmentDirections private constructor() {
  private data class ActionContactlessCustomisationFragmentToPlaceCupConfirmFragment(
    public val contactlessOrder: ContactlessOrder
  ) : NavDirections {
    public override val actionId: Int = ViewIds.actionContactlessCustomisationFragmentToPlaceCupConfirmFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every order takes the same
        // branch. Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
          result.putParcelable("contactlessOrder", this.contactlessOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
          result.putSerializable("contactlessOrder", this.contactlessOrder as Serializable)
        } else {
          // This is thrown when arguments is read during navigation, not when the action is
          // created by the factory.
          throw UnsupportedOperationException(ContactlessOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToPlaceCupConfirm(contactlessOrder: ContactlessOrder): NavDirections =
        ActionContactlessCustomisationFragmentToPlaceCupConfirmFragment(contactlessOrder)
  }
}
