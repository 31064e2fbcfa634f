/*
 * Builds the navigation action that takes a ContactlessOrder from the error screen back to the
 * place-order screen. The private data class is reachable only through the companion factory. Its
 * arguments getter stores the order under "contactlessOrder", as Parcelable or else Serializable,
 * or throws if the type is neither.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources6.ViewIds
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/**
 * Navigation directions from the contactless error fragment.
 */
public class ContactlessErrorFragmentDirections private constructor() {
  private data class ActionContactlessErrorFragmentToPlaceOrderFragment(
    public val contactlessOrder: ContactlessOrder
  ) : NavDirections {
    /**
     * Data class equality looks only at contactlessOrder, so two actions with equal orders compare
     * equal.
     */
    public override val actionId: Int = ViewIds.actionContactlessErrorFragmentToPlaceOrderFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changes made to a returned Bundle never reach
        // later reads.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
          result.putParcelable("contactlessOrder", this.contactlessOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactlessOrder::class.java)) {
          result.putSerializable("contactlessOrder", this.contactlessOrder as Serializable)
        } else {
          throw UnsupportedOperationException(ContactlessOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToPlaceOrder(contactlessOrder: ContactlessOrder): NavDirections =
        ActionContactlessErrorFragmentToPlaceOrderFragment(contactlessOrder)
  }
}
