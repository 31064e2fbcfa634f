/*
 * Shows the user's saved payment cards and lets them delete one, make one the default or add a new
 * one, acting as the passive view driven by ChangePaymentPresenter. onCreate inflates the layout,
 * wires the adapter into the RecyclerView, groups views into three screen states and only then
 * attaches itself to the presenter. The presenter toggles those states through the show and hide
 * methods and listens to the retry and add-card clicks exposed as Observables. Adapter callbacks
 * go to the presenter, with delete first passing a confirmation dialog, and returning from the
 * add-card screen asks the presenter for cards again.
 */
package uk.co.brilevia.costa.costa.features.home.profile.changepayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.ViewIds
import uk.co.brilevia.costa.costa.analytics.uxcam.UxAnalytics
import uk.co.brilevia.costa.costa.common.android.CardResourceMapper
import uk.co.brilevia.costa.costa.common.android.widget.CostaButton
import uk.co.brilevia.costa.costa.common.rx.view.clicks
import uk.co.brilevia.costa.costa.data.payment.api.model.Card
import uk.co.brilevia.costa.costa.features.addcard.AddCardActivity

class ChangePaymentActivity : DaggerAppCompatActivity(), ChangePaymentPresenter.ChangePaymentView,
        PaymentCardsAdapter.PaymentCardsListener {

    @Inject lateinit var presenter: ChangePaymentPresenter
    @Inject lateinit var paymentCardUtils: CardResourceMapper
    @Inject lateinit var uxAnalytics: UxAnalytics
    @Inject lateinit var paymentCardsAdapter: PaymentCardsAdapter

    /**
     * Lazy, so findViewById runs only after setContentView, on the first read of retryClicked, and
     * every later read returns the same Observable.
     */
    private val retryClickedLazy = lazy {
        findViewById<CostaButton>(ViewIds.retryButton)
                .clicks()
    }

    private val addNewCardClickedLazy = lazy {
        findViewById<CostaButton>(ViewIds.addNewCardButton)
                .clicks()
    }

    /**
     * Filled in onCreate; any show or hide method called before that throws
     * UninitializedPropertyAccessException when it touches these lateinit lists.
     */
    private lateinit var cardsAddedViews: List<View>
    private lateinit var noCardsAddedViews: List<View>
    private lateinit var noCardsAvailableViews: List<View>

    override fun showProgressBar(show: Boolean) {
        findViewById<ProgressBar>(ViewIds.cardsProgressBar).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * The retry button sits in noCardsAvailableViews, so this is the only state that shows it,
     * while the add-card button is hidden.
     */
    override fun showNoCardsAvailableView() {
        cardsAddedViews.forEach { it.visibility = View.GONE }
        noCardsAddedViews.forEach { it.visibility = View.GONE }
        findViewById<CostaButton>(ViewIds.addNewCardButton).visibility = View.GONE
        noCardsAvailableViews.forEach { it.visibility = View.VISIBLE }
    }

    /**
     * With show true the prompt appears and the card list goes INVISIBLE, keeping its layout
     * space; with false the list is VISIBLE and the prompt GONE. The add-card button is visible
     * either way.
     */
    override fun showNoCardsAddedView(show: Boolean) {
        noCardsAddedViews.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        cardsAddedViews.forEach{ it.visibility = if (show) View.INVISIBLE else View.VISIBLE }
        findViewById<CostaButton>(ViewIds.addNewCardButton).visibility = View.VISIBLE
        noCardsAvailableViews.forEach { it.visibility = View.GONE }
    }

    override fun showLoadingCardsText(show: Boolean) {
        findViewById<TextView>(ViewIds.fetchingCardsTextView).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * union builds a set of all three groups so every state view is hidden in one pass.
     */
    override fun hideAllViews() {
        noCardsAddedViews.union(cardsAddedViews).union(noCardsAvailableViews)
                .forEach { it.visibility = View.GONE }
        findViewById<CostaButton>(ViewIds.addNewCardButton).visibility = View.GONE
    }

    override fun showCardRemovedError() {
        Toast.makeText(this, R.string.change_payment_remove_card_error, Toast.LENGTH_SHORT).show()
    }

    override fun showCards(cards: List<Card>) {
        paymentCardsAdapter.addCards(cards)
    }

    override fun showServiceUnavailable() {
        Toast.makeText(this, R.string.service_unavailable_message, Toast.LENGTH_SHORT).show()
    }

    override fun showNoInternetConnection() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
    }

    override val retryClicked: Observable<Unit>
        get() = retryClickedLazy.value

    override val addNewCardClicked: Observable<Unit>
        get() = addNewCardClickedLazy.value

    override fun onDeleteCard(card: Card) {
        displayDeleteCardDialog(card)
    }

    /**
     * Builds the confirmation text from the card's type name and number, so the user sees which
     * card will be removed.
     */
    private fun displayDeleteCardDialog(card: Card) {
        val cardType = getString(paymentCardUtils.mapCardTypeName(card))
        val cardNumber = getString(R.string.change_payment_card_item_number, card.number, cardType)
        // Only the positive button reaches the presenter; the negative button just cancels, so no
        // card is touched.
        AlertDialog.Builder(this)
                .setTitle(R.string.remove_card)
                .setMessage(getString(R.string.delete_confirmation_message, cardNumber))
                .setPositiveButton(R.string.remove_card, { _, _ ->
                    presenter.deleteCard(card)
                })
                .setNegativeButton(R.string.no_keep_it_text, { dialog, _ ->
                    dialog.cancel()
                })
                .show()
                .apply {
                    // The message contains card details
                    findViewById<TextView>(android.R.id.message)?.run {
                        // Looked up after show(), because the dialog's views exist only once it is
                        // shown; the safe call skips this when no message view is found.
                        uxAnalytics.setContentDescription(this)
                    }
                    // Buttons are fetched after show() as well, since getButton has nothing to
                    // return before the dialog is created.
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(
                            this@ChangePaymentActivity, R.color.red))
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(
                            this@ChangePaymentActivity, R.color.red))
                }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.changePaymentRecyclerView)
                .layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(ViewIds.changePaymentRecyclerView)
                .adapter = paymentCardsAdapter
        paymentCardsAdapter.setListener(this)
    }

    override fun showMakeCardDefaultErrors() {
        Toast.makeText(this, R.string.change_payment_make_default_card_error, Toast.LENGTH_SHORT).show()
    }

    override fun navigateToAddCard() {
        val intent = AddCardActivity.createIntent(this)
        // Request code 1 must match the check in onActivityResult, or the return from the add-card
        // screen is ignored.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1: returning from adding a card
        if (requestCode == 1) {
            // Cards are requested whatever the outcome; for example a back press gives
            // RESULT_CANCELED and so getCards(false), while a saved card gives getCards(true).
            presenter.getCards(resultCode == RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_payment)
        // Must follow setContentView, because it looks up the RecyclerView in the inflated layout.
        setupRecyclerView()

        noCardsAddedViews = listOf(
            findViewById(ViewIds.cupCardImageView),
            findViewById(ViewIds.addPaymentInfoTextView)
        )

        cardsAddedViews = listOf(
            findViewById(ViewIds.changePaymentRecyclerView),
            findViewById(ViewIds.addCardFrame)
        )

        noCardsAvailableViews = listOf(
            findViewById(ViewIds.noCardsImageView),
            findViewById(ViewIds.noCardsTextView),
            findViewById(ViewIds.retryButton)
        )

        findViewById<AppCompatTextView>(ViewIds.toolbarTitle).setText(R.string.change_payment_title)

        // Attached last, so the view lists already exist when the presenter starts calling the
        // show methods.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        // Clears the adapter's reference to this activity before it is destroyed.
        paymentCardsAdapter.setListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate and each return from the
        // add-card screen.
        presenter.onViewResumed()
    }

    override fun onMakeDefault(card: Card) {
        presenter.markAsDefault(card)
    }
}
