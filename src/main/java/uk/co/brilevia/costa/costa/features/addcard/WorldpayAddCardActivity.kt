/*
 * Collects card details in a four-field form, checks them live with the Worldpay Access Checkout
 * SDK, and returns the added card to the screen that opened it. The activity passes SDK validation
 * callbacks and cardholder text to WorldpayAddCardViewModel, and observes its LiveData to mark
 * fields valid, set the submit button state and show errors. Tapping submit only calls
 * viewModel.submitCard; a later card-submitted event from the view model makes the activity ask
 * the SDK for CARD and CVC sessions, and the sessions or the exception go back to the view model.
 * An add-card result then finishes the activity with RESULT_OK.
 */
package uk.co.brilevia.costa.costa.features.addcard

import analytics.Analytics2
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import app.card.Card2
import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException
import config.ApiConfig as ContentfulConfigs
import app.config.ServiceUrls
import app.ui.binding3.InputFormBinding2
import app.sections.FooterBinding
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput
import errordialog.ErrorDialogHelper as ProgressDialog
import errordialog.ErrorDialogHelper
import errors2.GlobalError
import errors2.GlobalErrorDisplayHelper
import app.events.EventObserver
import javax.inject.Inject
import app.resources6.ResourceIdsSecondary

class WorldpayAddCardActivity : BaseActivity() {

    companion object {
        /**
         * The RESULT_OK intent set in returnAddedCard reaches the caller only if this intent is
         * launched through an API that waits for a result.
         */
        fun newIntent(context: Context) = Intent(context, WorldpayAddCardActivity::class.java)
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var uxAnalytics: Analytics2
    @Inject lateinit var baseUrls: ServiceUrls
    @Inject lateinit var apiConfig: ContentfulConfigs
    @Inject lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * The view model is created on first access from the injected factory, so viewModelFactory
     * must be set before any listener or observer below reads viewModel.
     */
    val viewModel: WorldpayAddCardViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Assigned in onCreate; the field getters further down read it, so calling any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputFormBinding2

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation comes first because every setup call after it reaches the views through
        // binding.
        binding = InputFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        ProgressDialog.attach(supportFragmentManager)
        // The error dialog is attached before observers are registered so that showErrorDialog
        // can find it; if none is found, errors sent there are dropped silently.
        binding.footer.label.setText(ResourceIdsSecondary.merchant_payment_contemporary_card)

        observeViewModel()
        trackUxEventHandlers()
        setUpCardFormListeners()

        // The click only notifies the view model; sessions start when cardSubmittedEventLiveData
        // fires, so the view model decides whether a submission goes ahead.
        binding.submitButton.setOnClickListener(::onSubmitClicked)
    }

    private fun trackUxEventHandlers() {
        // Each of the four card fields is handed to the analytics occludeViews call through the
        // trackInputField extension.
        uxAnalytics.trackInputField(cardNumberInput)
        uxAnalytics.trackInputField(cvcInput)
        uxAnalytics.trackInputField(expiryDateInput)
        uxAnalytics.trackInputField(cardHolderInput)
    }

    private fun setUpCardFormListeners() {
        val cardFormListener = object : com.worldpay.access.checkout.client.validation.listener.AccessCheckoutCardValidationListener {
            override fun onBrandChange(cardBrand: com.worldpay.access.checkout.client.validation.model.CardBrand?) {
                // Only the brand's name reaches the view model, and it is null when the SDK
                // reports no brand.
                viewModel.onCardBrandChanged(cardBrand?.name)
            }
            override fun onCvcValidated(valid: Boolean) {
                viewModel.onSecurityCodeValidChanged(valid)
            }
            override fun onExpiryDateValidated(valid: Boolean) {
                viewModel.onExpiryDateValidChanged(valid)
            }
            override fun onPanValidated(valid: Boolean) {
                viewModel.onCardNumberValidChanged(valid)
            }
            // Ignored, because the per-field callbacks above already give the view model every
            // validity flag it combines.
            override fun onValidationSuccess() = Unit
        }

        cardHolderInput.inputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(editable: Editable?) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change sends the whole current cardholder text, and the outcome comes
                // back through cardHolderNameValidLiveData.
                viewModel.setCardHolderName(text)
            }
        })

        // Hooks the card fields up to Worldpay's live validation
        com.worldpay.access.checkout.client.validation.AccessCheckoutValidationInitialiser.initialise(
            com.worldpay.access.checkout.client.validation.config.CardValidationConfig.Builder()
                .baseUrl(baseUrls.paymentUrl)
                .pan(cardNumberInput.inputEditText)
                .expiryDate(expiryDateInput.inputEditText)
                .cvc(cvcInput.inputEditText)
                .validationListener(cardFormListener)
                .lifecycleOwner(this)
                .build()
        )
    }

    private val cardHolderInput
        get() = binding.cardHolder
    private val cvcInput
        get() = binding.cvc
    private val expiryDateInput
        get() = binding.expiryDate
    private val cardNumberInput
        get() = binding.cardNumber

    private fun observeViewModel() {
        viewModel.cardHolderNameValidLiveData.observe(this) { valid ->
            cardHolderInput.setValidState(valid)
        }
        // The card number field gets a validity object rather than a flag; when errorRes is null,
        // only the valid state is updated and no message is set.
        viewModel.validityLiveData.observe(this) { validity ->
            cardNumberInput.setValid(validity.isValid)
            if (validity.errorRes != null) {
                cardNumberInput.setErrorMessage(validity.errorRes)
            }
        }
        viewModel.cvcValidLiveData.observe(this) { valid ->
            cvcInput.setValidState(valid)
        }
        viewModel.expiryDateValidLiveData.observe(this) { valid ->
            expiryDateInput.setValidState(valid)
        }
        // The button state is computed in the view model, so this screen never enables or disables
        // submit on its own.
        viewModel.buttonStateLiveData.observe(this) { state ->
            binding.submitButton.setState(state)
        }
        viewModel.cardSubmittedEventLiveData.observe(this, EventObserver {
            startCheckoutSession()
        })
        // Finishing happens here, after the view model turns the session result into a Card2, not
        // directly on session success.
        viewModel.addCardResultLiveData.observe(this, EventObserver {
            returnAddedCard(it)
        })
        viewModel.costaErrorEventLiveData.observe(this, EventObserver {
            displayGlobalError(it)
        })
        viewModel.errorEventLiveData.observe(this, EventObserver {
            showErrorDialog(it)
        })
    }

    // Requests card and CVC sessions from Worldpay for the entered card details
    private fun startCheckoutSession() {
        com.worldpay.access.checkout.client.session.AccessCheckoutClientBuilder()
            .baseUrl(baseUrls.paymentUrl)
            .checkoutId(apiConfig.projectId)
            .context(this)
            .sessionResponseListener(object : com.worldpay.access.checkout.client.session.listener.SessionResponseListener {

                // SDK failures go to the view model, which decides whether the error appears
                // through the error dialog or the global error helper.
                override fun onError(error: AccessCheckoutException) {
                    viewModel.onWorldpayError(error)
                }

                // The map holds one session string per requested SessionType; the view model turns
                // it into the add-card result.
                override fun onSuccess(sessionResponseMap: Map<com.worldpay.access.checkout.client.session.model.SessionType, String>) {
                    viewModel.onSessionCreationSuccess(sessionResponseMap)
                }
            })
            .lifecycleOwner(this)
            .build().generateSessions(
                com.worldpay.access.checkout.client.session.model.CardDetails.Builder()
                    .pan(cardNumberInput.text.toString())
                    .expiryDate(expiryDateInput.text.toString())
                    .cvc(cvcInput.text.toString())
                    .build(),
                listOf(com.worldpay.access.checkout.client.session.model.SessionType.CARD, com.worldpay.access.checkout.client.session.model.SessionType.CVC)
            )
    }

    private fun onSubmitClicked(view: View) {
        viewModel.submitCard()
    }

    private fun returnAddedCard(card: Card2) {
        // The card is returned twice, as its uniqueTokenIdentifier and as the whole object;
        // putExtra compiling for Card2 means it is Parcelable or Serializable.
        val intent = Intent()
            .putExtra("ADDED_CARD_UID", card.uniqueTokenIdentifier)
            .putExtra("ADDED_CARD", card)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun displayGlobalError(globalError: GlobalError) {
        globalErrorDisplayHelper.showError(this, globalError)
    }

    private fun showErrorDialog(t: Throwable) {
        ErrorDialogHelper.find(supportFragmentManager)?.showError(t)
    }

}

// The form's views and helpers under the names this screen calls them by.
private val InputFormBinding2.cardHolder get() = firstInput
/**
 * Changing these mappings changes which view the SDK treats as the PAN, the CVC or the expiry
 * date.
 */
private val InputFormBinding2.cardNumber get() = secondInput
private val InputFormBinding2.cvc get() = thirdInput
private val InputFormBinding2.expiryDate get() = fourthInput
private val FooterBinding.label get() = title
private fun Analytics2.trackInputField(view: View) = occludeViews(view)
/**
 * Only forwards to setValid, so the Boolean observers and the card-number validity observer end up
 * calling the same method.
 */
private fun CostaTextInput.setValidState(valid: Boolean) = setValid(valid)
private fun GlobalErrorDisplayHelper.showError(context: android.content.Context, globalError: GlobalError) =
    displayError(context, globalError)
