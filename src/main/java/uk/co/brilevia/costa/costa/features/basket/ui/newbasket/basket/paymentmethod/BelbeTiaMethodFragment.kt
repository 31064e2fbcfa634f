/*
 * Binds the payment row's views to BelbeTiaViewModel's streams and turns taps into a refresh of
 * the selectable cards. The saved-card list comes back as a one-off event that is handed to
 * showPaymentSelector on childFragmentManager. A card picked there reaches the view model through
 * onCardChosen, and onDismissed closes the selector if it is still open.
 */
package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.belbetia.BelbeTiaView
import app.belbetia.BelbeTiaViewModel
import app.card.Card2
import app.events.EventObserver
import app.ui.binding3.CardBinding2
import checkout.showPaymentSelector
import javax.inject.Inject
import theme.base.ThemedFragment

/**
 * The checkout sheet's payment row (written from BelbeTiaViewModel and BelbeTiaView): the chosen
 * card or Google Pay; a tap, while another card may be chosen, lists the saved cards
 * (checkout.showPaymentSelector), whose choice comes back through [onCardChosen].
 */
class BelbeTiaMethodFragment : ThemedFragment(), BelbeTiaView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment. viewModelFactory must be injected before the view is created,
     * because that is where the view model is first read.
     */
    private val viewModel: BelbeTiaViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CardBinding2.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CardBinding2.bind(view)
        viewModel.cardLabel.observe(viewLifecycleOwner) { binding.subtitleText.text = it }
        viewModel.cardIconRes.observe(viewLifecycleOwner) { binding.icon.setImageResource(it) }
        viewModel.canSelectCard.observe(viewLifecycleOwner) {
            binding.arrowIcon.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A disabled row takes no taps, so no refresh can start from it.
        viewModel.paymentEnabled.observe(viewLifecycleOwner) { binding.cardLayout.isEnabled = it }
        viewModel.selectableCards.observe(viewLifecycleOwner, EventObserver { childFragmentManager.showPaymentSelector(it) })
        binding.cardLayout.setOnClickListener {
            // canSelectCard is checked again at tap time, and a null value counts as false.
            if (viewModel.canSelectCard.value == true) viewModel.refreshSelectableCards()
        }
    }

    /**
     * Does nothing when no selector is showing, or when the fragment under that tag is of another
     * type.
     */
    override fun onDismissed() {
        (childFragmentManager.findFragmentByTag("select_payment_selector_fragment") as? dialogs.PaymentSelectorFragment)?.dismiss()
    }

    override fun onCardChosen(card: Card2) = viewModel.onCardSelected(card)
}
