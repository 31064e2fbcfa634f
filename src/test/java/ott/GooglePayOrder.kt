/*
 * Takes an order from the menu through the basket to a Google Pay payment under Robolectric.
 * placeOrderWithGooglePay opens the basket from the host's basket icon, builds the basket activity
 * from the intent the host started, checks out, and hands over to payWithGooglePay. That helper
 * picks Google Pay in the payment selector, presses its button and feeds the payment sheet's
 * result back. Fragments are looked up by type across every nested fragment manager, so fragments
 * held in child managers are found too.
 */
package ott

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentsClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import resources.R
import routes.visibleTexts
import stores.awaitUntil
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.paymentmethod.BelbeTiaMethodFragment
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity

/**
 * From the menu shown in [host], as a user orders: its basket icon opens the basket, whose checkout (the store
 * confirmed first when [confirmStore]) pays with Google Pay (the stand-in made available with a token) until the
 * placed-order screen opens.
 */
fun placeOrderWithGooglePay(host: Activity, confirmStore: Boolean = false) {
    // Makes PaymentsClient report Google Pay as available with this token. The finally block sets
    // it back to null even when a step fails.
    PaymentsClient.setAvailable("gpay-token-1")
    try {
        host.findViewById<View>(R.id.home_basket_icon).performClick()
        // Runs the click's pending work so the basket intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started activities instead of launching them, so the basket is built
        // from the recorded intent.
        val basket = Robolectric.buildActivity(NewBasketActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The button's own label (the toolbar's option item reads Checkout from the start): the basket has loaded.
        awaitUntil { host.getString(R.string.checkout_checkout) in visibleTexts(basket.findViewById(R.id.progress_button)) }
        basket.findViewById<View>(R.id.progress_button).performClick()
        if (confirmStore) {
            // The dialog appears only after checkout is pressed, so its view is awaited before the
            // confirm button is clicked.
            awaitUntil { basket.find<app.melterio.ConfirmStoreDialog>()?.view != null }
            basket.find<app.melterio.ConfirmStoreDialog>()!!.requireView().findViewById<View>(R.id.confirm_store_confirm).performClick()
        }
        payWithGooglePay(basket)
    } finally {
        PaymentsClient.setAvailable(null)
    }
}

/** From the basket's checkout sheet: Google Pay chosen as the payment, its button and sheet, until the placed-order screen opens. */
fun payWithGooglePay(basket: FragmentActivity) {
    awaitUntil { basket.find<BelbeTiaMethodFragment>()?.view != null }
    basket.find<BelbeTiaMethodFragment>()!!.requireView().performClick()
    awaitUntil { basket.find<dialogs.PaymentSelectorFragment>()?.view != null }
    val list = basket.find<dialogs.PaymentSelectorFragment>()!!.requireView() as RecyclerView
    (0 until list.adapter!!.itemCount).map { list.adapter!!.createViewHolder(list, 0).also { h -> list.adapter!!.bindViewHolder(h, it) }.itemView }
        .single { ArrayList<View>().also { found -> it.findViewsWithText(found, basket.getString(R.string.payment_card_gpay), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        .performClick()
    // Waits until the button's view is enabled, not merely attached.
    awaitUntil { basket.find<app.gpay2.GPayFragment>()?.view?.isEnabled == true }
    basket.find<app.gpay2.GPayFragment>()!!.requireView().performClick()
    // The button starts the payment sheet for a result.
    awaitUntil { shadowOf(basket).peekNextStartedActivityForResult() != null }
    val sheet = shadowOf(basket).nextStartedActivityForResult.intent
    // Returns RESULT_OK with the sheet's own intent as the data.
    shadowOf(basket).receiveResult(sheet, Activity.RESULT_OK, sheet)
    // Finishes once the basket has started the placed-order screen. The intent is only peeked, so
    // callers can still take it.
    awaitUntil { shadowOf(basket).peekNextStartedActivity()?.component?.className == PlacedOrderActivity::class.java.name }
}

/**
 * Depth-first: each fragment, followed by everything in its child manager.
 */
private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/**
 * The first match in that order, or null while none has been added.
 */
private inline fun <reified T : Fragment> FragmentActivity.find(): T? = supportFragmentManager.all().filterIsInstance<T>().firstOrNull()
