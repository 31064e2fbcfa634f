/*
 * Lists the cards passed in through the arguments and reports the one the user taps. newInstance
 * stores the set as an ArrayList of parcelables. onCreateView reads that list back into a new
 * adapter and subscribes to its selections, and onDestroyView disposes the subscription, so each
 * created view has exactly one live subscription.
 */
package dialogs

import analytics.Analytics2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belbetia.BelbeTiaView
import app.ui.sheet.BaseBottomSheet
import checkout.SelectCardAdapter
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import paymentcard.PaymentCardUtils
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

/**
 * The saved cards' sheet (checkout.showPaymentSelector, written from its caller): the cards in a
 * checkout.SelectCardAdapter; the card tapped goes to the BelbeTiaView that opened the sheet.
 */
class PaymentSelectorFragment : BaseBottomSheet() {

    @Inject
    lateinit var paymentCardUtils: PaymentCardUtils

    @Inject
    lateinit var uxAnalytics: Analytics2

    private var selections: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = SelectCardAdapter(paymentCardUtils, uxAnalytics)
        // requireArguments throws if the sheet was built without the arguments that newInstance
        // sets.
        adapter.updateCards(requireArguments().getParcelableArrayList<SelectableCardItem>(CARDS))
        selections = adapter.cardSelections().subscribe { card ->
            (parentFragment as? BelbeTiaView)?.onCardChosen(card)
            dismiss()
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        selections?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val CARDS = "cards"

        fun newInstance(selectableCardItems: Set<SelectableCardItem>) = PaymentSelectorFragment().apply {
            // The set becomes an ArrayList because the bundle stores lists only of that type; the
            // list keeps the set's iteration order.
            arguments = Bundle().apply { putParcelableArrayList(CARDS, ArrayList(selectableCardItems)) }
        }
    }
}
