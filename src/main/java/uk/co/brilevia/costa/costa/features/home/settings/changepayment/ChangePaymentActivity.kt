/*
 * Shows the user's saved payment cards and lets them set a default card, remove a card after
 * confirming, retry a failed load or open the add-card screen. User actions, the add-card result
 * and the Google Pay readiness check are all passed to ChangePaymentViewModel, and each state it
 * emits is drawn by showing or hiding three groups of views, plus the progress bar, loading text
 * and logo row. In onCreate the adapter is attached and the view groups are assigned before state
 * collection starts, because the state handlers use both. The extension members at the end map the
 * binding's and helpers' own names onto the names this activity uses.
 */
package uk.co.brilevia.costa.costa.features.home.settings.changepayment

import analytics.Analytics2 as UxAnalytics
import analytics.Analytics2
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import theme.base.BaseActivity
import app.card.Card2 as Card
import app.clicks.debouncedClicks
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import app.resources6.DimenIds
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.ListScreenBinding
import errordialog.ErrorDialogHelper as LegacyErrorFragment
import errordialog.ErrorDialogHelper
import errors2.GlobalErrorDisplayHelper
import wallet.payment.GooglePayRequestFactory as PaymentUtil
import wallet.payment.GooglePayRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import paymentcard.PaymentCardUtils
import app.resources4.ColorIds
import uk.co.brilevia.costa.costa.features.addcard.WorldpayAddCardActivity
import uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentViewModel.ChangePaymentState

/**
 * Implements CardActionListener so that delete and set-default taps on adapter rows come back to
 * onDeleteCard and onSetDefaultCard.
 */
class ChangePaymentActivity : BaseActivity(), PaymentCardAdapter.CardActionListener {

    private lateinit var binding: ListScreenBinding
    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var paymentUtil: PaymentUtil

    @Inject
    internal lateinit var paymentsClient: PaymentsClient

    @Inject
    internal lateinit var paymentCardUtils: PaymentCardUtils

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    @Inject
    internal lateinit var paymentCardsAdapter: PaymentCardAdapter

    /**
     * These three groups are assigned in onCreate before observeViewState runs, so every state
     * handler that reads them sees them already set.
     */
    private lateinit var noCardsAddedViews: List<View>
    private lateinit var cardsAddedViews: List<View>
    private lateinit var noCardsAvailableViews: List<View>

    @Inject
    internal lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    /**
     * The delegate builds the view model from the injected factory on first read, and that first
     * read is viewModel.initialize() in onCreate.
     */
    private val viewModel: ChangePaymentViewModel by viewModels { viewModelFactory }

    /**
     * Registered while the activity is being constructed, because registration has to happen
     * before the activity is started. RESULT_OK from the add-card screen passes true to
     * refreshIfNeeded, and any other result code, such as a cancel, passes false.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.refreshIfNeeded(result.resultCode == Activity.RESULT_OK)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()

        noCardsAddedViews = listOf(binding.cupCardImageView, binding.addPaymentInfoTextView)
        cardsAddedViews = listOf(binding.changePaymentRecyclerView, binding.addCardFrame)
        noCardsAvailableViews = listOf(binding.noCardsImageView, binding.noCardsTextView, binding.retryButton)

        binding.footerBinding.titleTextView.setText(ResourceIdsSecondary.changePaymentTitle)

        // Attached before initialize so that a LegacyGlobalError can find the helper through
        // ErrorDialogHelper.find. If find returns null, the error is not shown.
        LegacyErrorFragment.attach(supportFragmentManager)
        viewModel.initialize()
        observeViewState()
        checkReadyToPay()

        binding.retryButton.debouncedClicks()
            .subscribe { viewModel.loadCards() }

        binding.addNewCardButton.debouncedClicks()
            .subscribe { viewModel.onAddNewCardClicked() }
    }

    override fun onDestroy() {
        // Detaches this activity from the injected adapter so the adapter no longer holds a
        // reference to it once it is destroyed.
        paymentCardsAdapter.setListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from the add-card screen.
        viewModel.trackScreenView()
    }

    /**
     * The message shows the card number together with the card type's name. Only the positive
     * button calls deleteCard, and cancelling leaves the view model untouched.
     */
    private fun showRemoveCardDialog(card: Card) {
        val cardName = getString(paymentCardUtils.mapCardTypeName(card))
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle(ResourceIdsSecondary.removeCard)
            .setMessage(getString(ResourceIdsSecondary.removeCardMessage, getString(ResourceIdsSecondary.cardLabelFormat, card.cardNumber, cardName)))
            .setPositiveButton(ResourceIdsSecondary.removeCard) { _: DialogInterface, _: Int ->
                viewModel.deleteCard(card)
            }.setNegativeButton(ResourceIdsSecondary.cancel) { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }.create()
        dialog.show()

        // Runs after show(), because the dialog's views exist only once it is shown. The message
        // view, which contains the card number, is passed to the analytics occludeViews call.
        dialog.findViewById<TextView>(android.R.id.message)?.let { messageView ->
            uxAnalytics.trackView(messageView)
        }

        // getButton returns null until the dialog has been shown, so the button colours are set
        // only after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonColor))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonColor))
    }

    /**
     * A DefaultGlobalError is shown only when its globalError is non-null. A LegacyGlobalError
     * goes through the fragment attached in onCreate, and every other subtype is ignored.
     */
    private fun ChangePaymentState.ErrorDetails.handleEffect() {
        when (this) {
            is ChangePaymentState.ErrorDetails.DefaultGlobalError -> globalError?.let { error ->
                globalErrorDisplayHelper.display(this@ChangePaymentActivity, error)
            }
            is ChangePaymentState.ErrorDetails.LegacyGlobalError -> ErrorDialogHelper.find(supportFragmentManager)?.showError(throwable)
            else -> {}
        }
    }

    private fun setupRecyclerView() {
        binding.changePaymentRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.changePaymentRecyclerView.adapter = paymentCardsAdapter
        paymentCardsAdapter.setListener(this)
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // each start, so views are never updated while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ChangePaymentState.Hidden -> acceptedCards()
                        is ChangePaymentState.Idle -> hideCards()
                        is ChangePaymentState.ShowNoCardsView -> cardsAdded(state.isEmpty)
                        is ChangePaymentState.SetupHeader -> cardLogos(state.drawables)
                        is ChangePaymentState.Failed -> noCardsAvailable()
                        is ChangePaymentState.DeleteFailed -> cardsError()
                        is ChangePaymentState.EditFailed -> loadError()
                        is ChangePaymentState.ShowCards -> cardList(state.cards)
                        is ChangePaymentState.ShowLoadingCardsText -> fetchingVisible(state.show)
                        is ChangePaymentState.Reset -> openAddCard()
                        is ChangePaymentState.LoadingState -> progressVisible(state.isLoading)
                        is ChangePaymentState.ErrorState -> state.legacyGlobalError?.handleEffect()
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Appends one ImageView per drawable id to footerLayout, and all of them share a single
     * LayoutParams (width dimenRadius, height dimenPadding) with horizontal padding only. Existing
     * children are not removed first.
     */
    private fun cardLogos(cardDrawablesIds: List<Int>) {
        val imagePadding = resources.getDimensionPixelSize(DimenIds.dimenMargin)
        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(DimenIds.dimenRadius),
            resources.getDimensionPixelSize(DimenIds.dimenPadding)
        )

        cardDrawablesIds.forEach { cardId ->
            ImageView(
                this
            ).also {
                it.layoutParams = layoutParams
                it.setImageResource(cardId)
                it.setPadding(imagePadding, 0, imagePadding, 0)
                binding.footerLayout.addView(it)
            }
        }
    }

    private fun acceptedCards() {
        binding.acceptedCardsGroup.visibility = View.VISIBLE
    }

    private fun cardsError() {
        Toast.makeText(this, ResourceIdsSecondary.cardsErrorMessage, Toast.LENGTH_SHORT).show()
    }

    private fun cardList(cards: List<Card>) {
        // Submits the result of copy() for each card instead of the instances the view model
        // emitted.
        paymentCardsAdapter.submitList(cards.map { it.copy() })
    }

    /**
     * The reverse of cardsAdded: it hides the list and the add button and shows the retry group.
     */
    private fun noCardsAvailable() {
        cardsAddedViews.forEach { it.visibility = View.GONE }
        binding.addNewCardButton.visibility = View.GONE
        noCardsAvailableViews.forEach { it.visibility = View.VISIBLE }
    }

    private fun fetchingVisible(isVisible: Boolean) {
        binding.fetchingCardsTextView.isVisible = isVisible
    }

    private fun loadError() {
        Toast.makeText(this, ResourceIdsSecondary.loadErrorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * With isVisible true (an empty list), the empty-state views are shown and the list views
     * become INVISIBLE, which keeps their layout space. With false, the empty views are GONE and
     * the list is visible. In both cases the add button is shown and the failure views are hidden.
     */
    private fun cardsAdded(isVisible: Boolean) {
        noCardsAddedViews.forEach { it.isVisible = isVisible }
        cardsAddedViews.forEach { it.isInvisible = isVisible }
        binding.addNewCardButton.visibility = View.VISIBLE
        noCardsAvailableViews.forEach { it.visibility = View.GONE }
    }

    private fun progressVisible(isVisible: Boolean) {
        binding.cardsProgressBar.isVisible = isVisible
    }

    /**
     * Hides all three groups and the add button. Only the progress bar and loading text stay under
     * the control of their own states.
     */
    private fun hideCards() {
        noCardsAddedViews.forEach { it.visibility = View.GONE }
        cardsAddedViews.forEach { it.visibility = View.GONE }
        noCardsAvailableViews.forEach { it.visibility = View.GONE }
        binding.addNewCardButton.visibility = View.GONE
    }

    /**
     * Launched through the launcher so the result comes back to refreshIfNeeded.
     */
    private fun openAddCard() {
        val intent = Intent(this, WorldpayAddCardActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    override fun onDeleteCard(card: Card) {
        showRemoveCardDialog(card)
    }

    override fun onSetDefaultCard(card: Card) {
        viewModel.setDefaultCard(card)
    }

    private fun checkReadyToPay() {
        val isReadyToPayJson = paymentUtil.isReadyToPayJson()
        // When the factory produces no request, the method returns without calling either
        // setGPayReady or onGPayReadyError.
        if (!isReadyToPayJson.isPresent) return

        val req = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString())
        // The activity-scoped listener is removed when the activity stops, so a result arriving
        // after that is never delivered. On success the result is passed on, and on failure the
        // task's exception is passed to the view model.
        paymentsClient.isReadyToPay(req).addOnCompleteListener(this) { response ->
            if (response.isSuccessful) {
                viewModel.setGPayReady(response.result)
            } else {
                viewModel.onGPayReadyError(response.exception)
            }
        }
    }
}

// The screen's views and the helpers' members under the names this activity calls them by.
private val ListScreenBinding.cupCardImageView get() = headerImage
private val ListScreenBinding.addPaymentInfoTextView get() = titleText
private val ListScreenBinding.changePaymentRecyclerView get() = recyclerView
private val ListScreenBinding.addCardFrame get() = divider
private val ListScreenBinding.noCardsImageView get() = badgeImage
private val ListScreenBinding.noCardsTextView get() = statusText
private val ListScreenBinding.retryButton get() = secondaryButton
private val ListScreenBinding.addNewCardButton get() = primaryButton
private val ListScreenBinding.acceptedCardsGroup get() = contentGroup
private val ListScreenBinding.fetchingCardsTextView get() = headerText
private val ListScreenBinding.cardsProgressBar get() = progressBar
private val app.sections.FooterBinding.titleTextView get() = title
/**
 * Takes a nullable listener so that onDestroy can detach the activity.
 */
private fun PaymentCardAdapter.setListener(listener: PaymentCardAdapter.CardActionListener?) =
    setCardActionListener(listener)
private fun PaymentCardUtils.mapCardTypeName(card: Card) = getCardTypeStringRes(card)
/**
 * Calls occludeViews despite its name. Its only caller is the remove-card dialog.
 */
private fun Analytics2.trackView(view: android.view.View) = occludeViews(view)
private fun GlobalErrorDisplayHelper.display(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
/**
 * Returns whatever isReadyToPayRequest returns. checkReadyToPay reads it through isPresent and
 * get.
 */
private fun GooglePayRequestFactory.isReadyToPayJson() = isReadyToPayRequest()
