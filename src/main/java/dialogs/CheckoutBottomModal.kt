/*
 * Swaps the sheet's single child between two checkout fragments as the basket store's state
 * changes. The listener is subscribed when the view is created and removed when the view is
 * destroyed, so child transactions run only while the container exists. A child is replaced only
 * when its kind disagrees with the payment method, so states that keep the same method leave it in
 * place.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.BasketAction
import app.basket.BasketState
import app.gpay2.GPayFragment
import app.ui.sheet.BaseBottomSheet
import com.freeletics.coredux.Store
import javax.inject.Inject
import resources.R

/**
 * The checkout sheet the basket opens over itself (checkout.showCheckoutModal) once the store is
 * confirmed: the checkout's place-order step (checkout.basket.BasketFragment), or its Google Pay
 * button (GPayFragment) while Google Pay is the basket's payment method.
 */
class CheckoutBottomModal : BaseBottomSheet() {

    /**
     * Must be injected before onViewCreated subscribes; reading this lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var store: Store<BasketState, BasketAction>

    /**
     * It is held in a val so that subscribe and unsubscribe receive the same function instance; a
     * lambda created at each call would not match the registered one.
     */
    private val onStateChanged: (BasketState) -> Unit = { state ->
        val gPay = state.paymentMethod is BasketState.PaymentMethod.GPay
        if ((childFragmentManager.findFragmentById(R.id.checkout_fragment) is GPayFragment) != gPay) {
            childFragmentManager.beginTransaction()
                .replace(R.id.checkout_fragment, if (gPay) GPayFragment() else checkout.basket.BasketFragment())
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.checkout_bottom_modal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        store.subscribe(onStateChanged)
    }

    override fun onDestroyView() {
        store.unsubscribe(onStateChanged)
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = CheckoutBottomModal()
    }
}
