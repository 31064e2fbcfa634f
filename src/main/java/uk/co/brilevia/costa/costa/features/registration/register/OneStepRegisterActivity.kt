/*
 * Runs the one-step sign-up screen by sending form input to RegisterViewModel and drawing its
 * LiveData outputs back onto the form. Input reaches the view model through plain listeners,
 * RxBinding streams and coroutine flows. Field focus losses also report each field's current
 * validity. Observers set up in observeViewModel turn view model state into field validity,
 * invite-code and card-validation styling, error dialogs and navigation. A successful registration
 * can ask Smart Lock to save the credentials, and either way the flow ends in
 * completeRegistration. The private extensions at the bottom of the file give binding views and
 * view model members the names this screen uses.
 */
package uk.co.brilevia.costa.costa.features.registration.register

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import theme.base.BaseActivity
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import customtabs.CustomTabsWarmer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.SignUpFormBinding
import app.sections.FooterBinding
import uk.co.brilevia.costa.costa.common.android.widget.CostaTextInput
import app.navigation2.DestinationRouter
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobEvent
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import kotlinx.coroutines.rx3.asFlow
import ui.font.FontLoadListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import playservices.isPlayServicesAvailable
import smartlock.SmartLock
import app.support.applyClickableLink
import uk.co.brilevia.costa.costa.common.android.widget.DisplayMode
import uk.co.brilevia.costa.costa.common.android.widget.GenericPopupFragment
import uk.co.brilevia.costa.costa.features.dob.dobinput.DobInputFragment
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.widget.ValidatableProgressButton
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity
import app.R as AppR
import ui.R as UiR

/**
 * Screen for a user to sign up
 */
class OneStepRegisterActivity : BaseActivity(), FontLoadListener,
    DobInputFragment.DobInputListener, DobInputFragment.DobFocusListener {

    companion object {
        /**
         * Request code that onActivityResult matches to finish the credential-save path; any other
         * request code is ignored there.
         */
        private const val RC_SAVE_PASSWORD = 101

        /**
         * Provides an intent to launch this activity
         *
         * @param context Context in which to launch this activity from
         *
         * @return Intent for this activity
         */
        fun newIntent(context: Context) = Intent(context, OneStepRegisterActivity::class.java)
    }

    /**
     * viewModels reads this factory lazily on first access of viewModel, so injection must finish
     * before viewModel is touched in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Attached to the fragment manager in onCreate before the content view is set; used only for
     * errors that are not CostaException, and its createErrorDialog result is null-checked.
     */
    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * Paired with globalErrorHandler: CostaException errors are converted by the handler and shown
     * through this helper.
     */
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Converts CostaException values for display; the RegisterError branch also passes its error
     * through it.
     */
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    /**
     * Bound and warmed in setupLegalText and unbound in onDestroy, so it must not be used after
     * onDestroy.
     */
    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /**
     * Called only when Play Services is reported available; otherwise registration completes
     * without it.
     */
    @Inject
    lateinit var smartLock: SmartLock

    /**
     * Handles RegisterEvent.NavigateTo destinations.
     */
    @Inject
    lateinit var deeplinkNavigation: DestinationRouter

    /**
     * Assigned in onCreate; every view access before that assignment throws.
     */
    private lateinit var binding: SignUpFormBinding

    /**
     * Created on first access using the injected factory.
     */
    private val viewModel: RegisterViewModel by viewModels { viewModelFactory }

    /**
     * Holds the invite-code text subscription made in onCreate.
     */
    private val inputDisposables = CompositeDisposable()
    /**
     * Holds the four focus subscriptions from observeViewModel; cleared in onDestroy.
     */
    private val validationDisposables = CompositeDisposable()

    /**
     * Toggles the visibility of the card number input
     */
    private fun toggleCoffeeClubCard() {
        // The current visibility picks the direction: a visible field collapses and a hidden one
        // expands, with the title's end icon switched to match.
        if (binding.coffeeClubCardNumberTextInputLayout.isVisible) {
            binding.coffeeClubCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(this, AppR.drawable.ic_expand),
                null
            )
            // The field is hidden only in onAnimationEnd, so it fades to alpha 0 before it stops
            // taking space.
            binding.coffeeClubCardNumberTextInputLayout.animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.coffeeClubCardNumberTextInputLayout.isVisible = false
                    }
                })
        } else {
            binding.coffeeClubCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(this, AppR.drawable.ic_collapse),
                null
            )
            // The field must be visible and reset to alpha 0 before the fade-in, or it would jump
            // straight to full opacity.
            binding.coffeeClubCardNumberTextInputLayout.isVisible = true
            binding.coffeeClubCardNumberTextInputLayout.alpha = 0f
            // setListener(null) drops the hide listener left by an earlier collapse, because the
            // animator keeps its listener; otherwise the end of this fade-in would hide the field
            // again.
            binding.coffeeClubCardNumberTextInputLayout.animate()
                .alpha(1f)
                .setListener(null)
        }
    }

    /**
     * Both paths end in onSmartLockSaveFinished: right away without Play Services, or from the
     * Smart Lock callback when the save finishes.
     */
    private fun requestSmartLockSave(email: String, password: String) {
        if (isPlayServicesAvailable()) {
            smartLock.save(
                this, email, password
            ) {
                viewModel.onSmartLockSaveFinished()
            }
        } else {
            viewModel.onSmartLockSaveFinished()
        }
    }

    /**
     * Set a listener for checkbox changes against the specified boolean
     */
    private fun setCheckboxListener(enabled: Boolean) {
        // Passing null detaches the listener, so setting isChecked from code does not report back
        // to the view model; the terms event observer relies on this.
        binding.termsSwitch.setOnCheckedChangeListener(
            if (enabled) {
                CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.onTermsSwitchChanged(isChecked) }
            } else {
                null
            }
        )
    }

    /**
     * Set listeners for Registration Form Input Fields
     */
    private fun setupInputListeners() {
        val activity = this
        // Every password edit is forwarded, separately from the focus-loss validation set up in
        // observeViewModel.
        binding.passwordInput.getPasswordInputLayout().setTextChangedListener { password ->
            viewModel.onPasswordChanged(password)
        }

        // Enabled here, before observeViewModel runs, so later isChecked changes made by observers
        // reach the view model unless the listener is detached first.
        setCheckboxListener(true)

        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }

        binding.coffeeClubCardTitle.setOnClickListener {
            toggleCoffeeClubCard()
        }
        // Validates whatever the card field holds at click time, then hides the keyboard.
        binding.coffeeClubCardValidateButton.setOnClickListener { viewModel.validateCoffeeClubCard(binding.coffeeClubCardNumber.text.toString()); KeyboardUtils.hideKeyboard(activity) }

        // Only onTextChanged forwards text. Edits the CardNumberTextWatcher makes while it is
        // detached still reach this watcher, because that watcher removes only itself.
        binding.coffeeClubCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onCoffeeClubCardNumberChanged(s.toString())
            }
        })
        // Each collector runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. nameInput, phoneInput and confirmInput feed the first name, last name and
        // email handlers, matching the aliases at the bottom of the file.
        lifecycleScope.launch {
            binding.nameInput.getTextChanges().asFlow().collect { viewModel.onFirstNameChanged(it) }
        }
        lifecycleScope.launch {
            binding.phoneInput.getTextChanges().asFlow().collect { viewModel.onLastNameChanged(it) }
        }
        lifecycleScope.launch {
            binding.confirmInput.getTextChanges().asFlow().collect { viewModel.onEmailChanged(it) }
        }
    }

    /**
     * Set up the clickable text
     */
    private fun setupLegalText() {
        // Bound before warmUp so the warmer is connected when the URLs are passed in.
        chromeCustomTabSetup.bind(this)

        val privacyName = getString(AppR.string.register_one_privacy_name)
        val termsLabelText = getString(AppR.string.register_terms_and_conditions)

        // Both labels are substituted into the legal template; applyClickableLink then receives
        // each label together with the full text and the URL resource for that label.
        val termsLabel = getString(AppR.string.register_legal_text, privacyName, termsLabelText)

        val legalText = SpannableString(termsLabel)

        // Four URLs are pre-warmed; the terms and privacy URLs are the two linked below.
        val links = setOf(getString(UiR.string.terms_and_conditions_url),
            getString(AppR.string.register_one_link_url),
            getString(AppR.string.privacy_policy_url),
            getString(AppR.string.register_terms_link_url))
        chromeCustomTabSetup.warmUp(links)

        legalText.applyClickableLink(
            this,
            termsLabelText,
            termsLabel,
            UiR.string.terms_and_conditions_url,
            false
        )

        legalText.applyClickableLink(
            this,
            privacyName,
            termsLabel,
            AppR.string.privacy_policy_url,
            false
        )

        binding.footerText.text = legalText
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Observes registered viewModel Objects
     */
    private fun observeViewModel() {
        // The same password layout backs both focus streams below.
        val passwordInputLayout = binding.passwordInput.getPasswordInputLayout()
        // Once the password field loses focus, switch to enhanced validation and report the current value
        passwordInputLayout.focusChanges().filter { !it }
            .doOnNext {
                binding.passwordInput.setValidationDisplayMode(DisplayMode.ENHANCED)
            }
            .map { Pair(passwordInputLayout.valid, passwordInputLayout.text) }
            .subscribe { (isValid, currentPassword) ->
                viewModel.onPasswordFocusLost(isValid, currentPassword)
            }

        // The first subscription scrolls the password input's whole drawing rect into view when it
        // gains focus, with immediate set to true so no smooth scroll is used. The other three
        // report the field's current valid flag when the field loses focus.
        validationDisposables.addAll(
            passwordInputLayout.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    val rect = Rect()
                    binding.passwordInput.getDrawingRect(rect)
                    binding.scrollView.requestChildRectangleOnScreen(binding.passwordInput, rect, true)
                }
            },
            binding.confirmInput.getFocusChanges().filter { !it }
                .map { binding.registerEmailEditText.valid }
                .subscribe { viewModel.onEmailFocusLost(it) },
            binding.nameInput.getFocusChanges().filter { !it }
                .map { binding.firstNameEditText.valid }
                .subscribe { viewModel.onFirstNameFocusLost(it) },
            binding.phoneInput.getFocusChanges().filter { !it }
                .map { binding.lastNameEditText.valid }
                .subscribe { viewModel.onLastNameFocusLost(it) }
        )

        // Each field observer below pushes the view model's latest validity or error text into the
        // matching input.
        viewModel.passwordValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.passwordInput.setIsValid(it)
        }
        viewModel.passwordRuleResultsLiveData.observe(this@OneStepRegisterActivity) { (isValid, rule) ->
            binding.passwordInput.updateCriterion(isValid, rule)
        }
        // Setting isChecked here while the switch listener is attached fires onTermsSwitchChanged
        // whenever the value actually changes, so the restored opt-in is sent back to the view
        // model.
        viewModel.registrationDataStateLiveData.observe(this@OneStepRegisterActivity) {
            binding.termsSwitch.isChecked = it.optIn
        }
        viewModel.firstNameValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.firstNameEditText.setValidState(it)
        }
        viewModel.lastNameValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.lastNameEditText.setValidState(it)
        }
        viewModel.dobValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.dobInput.setValid(it)
        }
        viewModel.emailValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.registerEmailEditText.setValidState(it)
        }
        viewModel.emailErrorResIdLiveData.observe(this@OneStepRegisterActivity) {
            binding.registerEmailEditText.getBottomError().setText(it)
        }

        // CostaException goes through the global handler and display helper; any other Throwable
        // goes to a dialog, and nothing is shown if the factory returns null.
        viewModel.errorEventLiveData.observe(this@OneStepRegisterActivity, EventObserver<Throwable> {
            if (it is CostaException) {
                globalErrorDisplayHelper.displayError(this, globalErrorHandler.toGlobalError(it))
            } else {
                globalErrorHandlerFactory.createErrorDialog(this.supportFragmentManager)?.showError(it)
            }
        })

        // A second observer of the same LiveData; both run on each emission. The setText calls
        // also emit through the text-change flows, so the trimmed values are fed back to the name
        // and email handlers.
        viewModel.registrationDataStateLiveData.observe(this@OneStepRegisterActivity) {
            binding.termsSwitch.isChecked = it.optIn
            binding.nameInput.setText(it.trimmedFirstName)
            binding.phoneInput.setText(it.trimmedLastName)
            binding.confirmInput.setText(it.trimmedEmail)
        }

        viewModel.hideKeyboardLiveData.observe(this@OneStepRegisterActivity) {
            KeyboardUtils.hideKeyboard(this)
        }

        // A non-null code puts the cursor at its end, for example after index 6 for a
        // six-character code; null clears the field and leaves the selection unchanged.
        viewModel.prefilledReferralCodeLiveData.observe(this@OneStepRegisterActivity) { referralCode ->
            val inviteCodeEdiText = binding.inviteCodeInput.inviteCodeEdiText
            inviteCodeEdiText.setText(referralCode)
            if (referralCode != null) {
                inviteCodeEdiText.setSelection(referralCode.length)
            }
        }

        // Resets the invite field to neutral styling and hides both the icon and the text for
        // success or error.
        viewModel.invalidReferralCodeFormatLiveData.observe(this@OneStepRegisterActivity) {
            binding.inviteCodeInput.setInviteCodeEditTextBackground(
                ContextCompat.getDrawable(
                    this,
                    UiR.drawable.neutral_state
                )
            )
            binding.inviteCodeInput.setErrorSuccessIconVisibility(false)
            binding.inviteCodeInput.setErrorSuccessTextVisibility(false)
        }

        // Valid and invalid codes each set their own background and icon, then switch on the
        // success or error state.
        viewModel.referralCodeValidLiveData.observe(this@OneStepRegisterActivity) {
            binding.inviteCodeInput.setInviteCodeEditTextBackground(
                ContextCompat.getDrawable(this, AppR.drawable.bg_invite_code_valid)
            )
            binding.inviteCodeInput.setErrorSuccessIcon(UiR.drawable.ic_success)
            binding.inviteCodeInput.setSuccessState(true)
        }

        viewModel.referralCodeInvalidLiveData.observe(this@OneStepRegisterActivity) {
            binding.inviteCodeInput.setInviteCodeEditTextBackground(
                ContextCompat.getDrawable(this, AppR.drawable.bg_invite_code_invalid)
            )
            binding.inviteCodeInput.setErrorSuccessIcon(AppR.drawable.ic_invite_code_error)
            binding.inviteCodeInput.setErrorState(true)
        }

        viewModel.continueButtonStateLiveData.observe(this@OneStepRegisterActivity) {
            binding.continueButton.setState(it)
        }

        viewModel.saveCredentialsLiveData.observe(this@OneStepRegisterActivity) {
            requestSmartLockSave(it.first, it.second)
        }

        // ShowOnboarding starts onboarding and then calls finishAffinity, which finishes this
        // activity and those below it with the same affinity, so back does not return to
        // registration.
        viewModel.registerEventLiveData.observe(this@OneStepRegisterActivity) { result ->
            when (result) {
                is RegisterEvent.ShowOnboarding -> {
                    startActivity(OnboardingActivity.newIntent(this@OneStepRegisterActivity,
                        result.onboarding))
                    finishAffinity()
                }
                is RegisterEvent.RegisterError -> {
                    // Shows the email error text, focuses the email field and passes true as the
                    // second argument so the error is shown even when unfocused, then scrolls to
                    // the field's top.
                    binding.registerEmailEditText.getBottomError().setText(AppR.string.register_email_error)
                    binding.registerEmailEditText.requestFocus()
                    binding.registerEmailEditText.setValidState(false, true)
                    binding.scrollView.smoothScrollTo(0, binding.registerEmailEditText.top)
                    globalErrorHandler.toGlobalError(result.error)
                }
                is RegisterEvent.MarketingPrompt -> {
                    GenericPopupFragment.show(supportFragmentManager, result.popup)
                }
                is RegisterEvent.NavigateTo -> {
                    deeplinkNavigation.route(this@OneStepRegisterActivity, result.destination)
                }
            }
        }

        // STATE_VALIDATED shows the accepted label and the validated icon; every other state hides
        // the label and shows the neutral icon. The button always takes the state.
        viewModel.cardValidationButtonStateLiveData.observe(this@OneStepRegisterActivity) { validatableButtonState ->
            val isValidated = validatableButtonState == ValidatableProgressButton.ValidatableButtonState.STATE_VALIDATED
            binding.coffeeClubCardAcceptedLabel.isVisible = isValidated
            if (isValidated) {
                binding.coffeeClubCardIcon.setImageDrawable(
                    AppCompatResources.getDrawable(this, UiR.drawable.ic_card_validated)
                )
            } else {
                binding.coffeeClubCardIcon.setImageDrawable(
                    AppCompatResources.getDrawable(this, UiR.drawable.neutral_state)
                )
            }
            binding.coffeeClubCardValidateButton.setState(validatableButtonState)
        }

        // A non-null resource id sets the error text and error icon; label visibility follows
        // nullness, so null hides the label but leaves the icon as it was.
        viewModel.errorMessageResIdLiveData.observe(this@OneStepRegisterActivity) { errorResId ->
            if (errorResId != null) {
                binding.coffeeClubCardErrorLabel.setText(errorResId)
                binding.coffeeClubCardIcon.setImageDrawable(
                    AppCompatResources.getDrawable(this, AppR.drawable.ic_card_error)
                )
            }
            binding.coffeeClubCardErrorLabel.isVisible = errorResId != null
        }

        // Update the switch without notifying the view model of the change
        viewModel.termsCheckedEventLiveData.observe(this@OneStepRegisterActivity, EventObserver<Boolean> { isChecked ->
            setCheckboxListener(false)
            // Changed while the listener is detached, so this update does not echo back through
            // onTermsSwitchChanged.
            binding.termsSwitch.isChecked = isChecked
            // Reattaches the listener so later taps by the user are reported again.
            setCheckboxListener(true)
        })
    }

    override fun getThemeMode() = BaseActivity.Theme.LIGHT

    /**
     * Forwards each date-of-birth event from the fragment unchanged.
     */
    override fun onDobSelected(dobInputValidation: DobEvent) {
        viewModel.onDobInputValidation(dobInputValidation)
    }

    /**
     * Only focus loss is reported, along with the fragment's focusLost flag; focus gain is
     * ignored.
     */
    override fun onFocusChange(hasFocus: Boolean, focusLost: Boolean) {
        if (hasFocus.not()) {
            viewModel.onDobFocusLost(focusLost)
        }
    }

    /**
     * Always returns the same pair: true and the register date-of-birth error string resource.
     */
    override fun getDobRange(): Pair<Boolean, Int> {
        return Pair(true, AppR.string.register_dob_error)
    }

    /**
     * For RC_SAVE_PASSWORD, RESULT_OK and any other result both log and then complete
     * registration, so a cancelled save does not block the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RC_SAVE_PASSWORD -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.log("Credentials saved")
                } else {
                    Logger.log("SAVE: Canceled by user")
                }
                viewModel.onSmartLockSaveFinished()
            }
        }
    }

    /**
     * Order matters: binding is inflated before anything reads it, and the error handler is
     * attached before content is shown. Listeners are set up before observers, so the switch
     * listener is live when restored state arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignUpFormBinding.inflate(layoutInflater)
        // Pads the root by the bottom system window inset and returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.root.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }
        globalErrorHandlerFactory.attach(supportFragmentManager)
        setContentView(binding.root)
        binding.toolbar.toolbarTitle.setText(AppR.string.register_title)

        // Asks the view model to prefill the referral code before observers are registered.
        viewModel.onCreated()

        binding.inviteCodeInput.applyAllCapsFilter()
        binding.passwordInput.clearValidation()

        // RxBinding textChanges emits the current text on subscribe and again on each change, so
        // the view model sees an initial value too.
        inputDisposables.add(binding.inviteCodeInput.inviteCodeEdiText.textChanges().subscribe {
            binding.inviteCodeInput.inviteCodeEdiText
            viewModel.onInviteCodeChanged(it.toString())
        })

        // One regular font is applied to the bottom error text of all three inputs.
        val typeface = ResourcesCompat.getFont(this, UiR.font.regular_font)
        binding.firstNameEditText.getBottomError().typeface = typeface
        binding.lastNameEditText.getBottomError().typeface = typeface
        binding.registerEmailEditText.getBottomError().typeface = typeface
        // Registered before setupInputListeners adds the card field's forwarding watcher.
        binding.coffeeClubCardNumber.addTextChangedListener(CardNumberTextWatcher(binding.coffeeClubCardNumber))
        setupInputListeners()
        observeViewModel()
        setupLegalText()
    }

    /**
     * Unbinds the tab warmer and drops the focus subscriptions before the base class tears down.
     */
    override fun onDestroy() {
        chromeCustomTabSetup.unbind(this)
        validationDisposables.clear()
        super.onDestroy()
    }

    /**
     * Reports a screen view on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()

        viewModel.onResumed()
    }

    /**
     * Font load results are forwarded as onMarketingOptInChanged.
     */
    override fun onLoaded(loaded: Boolean) {
        viewModel.onLoaded(loaded)
    }
}

// The form's views and the view model's members under the names this screen calls them by.
private val SignUpFormBinding.coffeeClubCardNumberTextInputLayout get() = formLayout
private val SignUpFormBinding.coffeeClubCardTitle get() = headerText
private val SignUpFormBinding.coffeeClubCardValidateButton get() = submitButton
private val SignUpFormBinding.coffeeClubCardNumber get() = emailInput
private val SignUpFormBinding.coffeeClubCardAcceptedLabel get() = subtitleText
private val SignUpFormBinding.coffeeClubCardIcon get() = logoImage
private val SignUpFormBinding.coffeeClubCardErrorLabel get() = errorText
private val SignUpFormBinding.firstNameEditText get() = nameInput
private val SignUpFormBinding.lastNameEditText get() = phoneInput
private val SignUpFormBinding.registerEmailEditText get() = confirmInput
private val FooterBinding.toolbarTitle get() = title
private fun CostaTextInput.getBottomError() = bottomError
/**
 * When the second argument is left out, null is passed as the override; the RegisterError branch
 * passes true.
 */
private fun CostaTextInput.setValidState(isValid: Boolean, overrideShowErrorUnfocused: Boolean? = null) =
    setValid(isValid, overrideShowErrorUnfocused)

/**
 * Each view model alias forwards unchanged to the member it names. onSmartLockSaveFinished is
 * completeRegistration, reached from both the Smart Lock path and onActivityResult.
 */
private val RegisterViewModel.invalidReferralCodeFormatLiveData get() = referralCodeResetLiveData
private val RegisterViewModel.continueButtonStateLiveData get() = registerButtonState
private val RegisterViewModel.saveCredentialsLiveData get() = registeredCredentialsLiveData
private val RegisterViewModel.registerEventLiveData get() = registerEventsLiveData
private val RegisterViewModel.cardValidationButtonStateLiveData get() = cardButtonStateLiveData
private val RegisterViewModel.termsCheckedEventLiveData get() = marketingOptInEventLiveData
private fun RegisterViewModel.onSmartLockSaveFinished() = completeRegistration()
private fun RegisterViewModel.onTermsSwitchChanged(isChecked: Boolean) = onMarketingOptInToggled(isChecked)
private fun RegisterViewModel.validateCoffeeClubCard(cardNumber: String) = checkCoffeeClubCardValidity(cardNumber)
private fun RegisterViewModel.onPasswordFocusLost(isValid: Boolean, password: String) = onPasswordSubmitted(isValid, password)
private fun RegisterViewModel.onEmailFocusLost(isValid: Boolean) = onEmailFocusChanged(isValid)
private fun RegisterViewModel.onFirstNameFocusLost(isValid: Boolean) = onFirstNameFocusChanged(isValid)
private fun RegisterViewModel.onLastNameFocusLost(isValid: Boolean) = onLastNameFocusChanged(isValid)
private fun RegisterViewModel.onDobInputValidation(dobInputValidation: DobEvent) = onDobChanged(dobInputValidation)
/**
 * onCreated is prefillReferralCode and onResumed is trackScreenView, called from the matching
 * lifecycle methods above.
 */
private fun RegisterViewModel.onCreated() = prefillReferralCode()
private fun RegisterViewModel.onResumed() = trackScreenView()
private fun RegisterViewModel.onLoaded(loaded: Boolean) = onMarketingOptInChanged(loaded)
private fun RegisterViewModel.onInviteCodeChanged(code: String) = onReferralCodeChanged(code)
