/*
 * Inflates basket_pricing and binds each of its four text rows to a CartTotalsViewModel stream,
 * formatting the value through that row's string resource. The discount and points rows take their
 * text and their visibility from separate streams, so a hidden row may still hold an older amount.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.pricing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.basket.ui.CartTotalsViewModel
import javax.inject.Inject
import resources.R
import theme.base.ThemedFragment
import viewmodel.ViewModelFactory

/**
 * The basket's totals (CartTotalsViewModel over the basket's store): the subtotal, the discount of
 * the vouchers applied, the beans redeemed and the total to pay.
 */
class BasketPricingFragment : ThemedFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built by the injected ViewModelFactory and scoped to this fragment, so it lives until the
     * fragment is destroyed, not just its view.
     */
    private val viewModel: CartTotalsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.basket_pricing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subtotal = view.findViewById<TextView>(R.id.basket_pricing_subtotal)
        val discount = view.findViewById<TextView>(R.id.basket_pricing_discount)
        val points = view.findViewById<TextView>(R.id.basket_pricing_points)
        val total = view.findViewById<TextView>(R.id.basket_pricing_total)
        // The observers use viewLifecycleOwner, so they stop with the view and are added afresh
        // when the view is rebuilt.
        viewModel.subtotal.observe(viewLifecycleOwner) { subtotal.text = getString(R.string.basket_pricing_subtotal, it) }
        viewModel.discount.observe(viewLifecycleOwner) { discount.text = getString(R.string.basket_pricing_discount, it) }
        viewModel.discounted.observe(viewLifecycleOwner) { discount.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.pointsDiscount.observe(viewLifecycleOwner) { points.text = getString(R.string.basket_pricing_points, it) }
        // A false value makes the points row GONE, so the layout closes up around it instead of
        // leaving a blank gap.
        viewModel.redeeming.observe(viewLifecycleOwner) { points.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.total.observe(viewLifecycleOwner) { total.text = getString(R.string.basket_pricing_total, it) }
    }
}
