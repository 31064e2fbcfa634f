package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.sheet.BaseBottomSheet
import resources.R

/**
 * The checkout sheet the basket opens over itself (checkout.showCheckoutModal) once the store is
 * confirmed: the checkout's place-order step (checkout.basket.BasketFragment).
 */
class CheckoutBottomModal : BaseBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.checkout_bottom_modal, container, false)

    companion object {
        fun newInstance() = CheckoutBottomModal()
    }
}
