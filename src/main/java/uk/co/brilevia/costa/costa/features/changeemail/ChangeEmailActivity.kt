/*
 * Lets a user change their email address: the screen forwards confirm clicks and text edits to
 * ChangeEmailViewModel and renders each ViewState it emits. onCreate binds the layout, wires a
 * debounced click stream and text listeners, then starts collecting state while the activity is at
 * least STARTED. onResume asks the view model for the cached email, which returns as CachedEmail
 * state and fills the old-email field. A save can emit progress, a result message, an error or a
 * credential-save request, and the credential paths end in an exit dialog whose OK finishes the
 * activity.
 */
package uk.co.brilevia.costa.costa.features.changeemail

import analytics.Analytics2 as UxAnalytics
import analytics.Analytics2
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.base.BaseActivity
import app.clicks.debouncedClicks
import app.ui.binding3.LoginBinding
import errordialog.ErrorDialogHelper as FragmentDialogs
import errordialog.ErrorDialogHelper
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import logging.Logger
import resources.R
import smartlock.SmartLock
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.ButtonEnabled as ButtonEnabledState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.CachedEmail as CachedEmailState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.OnEmailChangedResult as EmailChangedResultState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.GlobalError as GlobalErrorState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.IdleState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.InitialState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.SameEmail as SameEmailState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.SaveCredentialsWithSmartLock as SaveCredentialsState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.ShowProgressBar as ShowProgressBarState
import uk.co.brilevia.costa.costa.features.changeemail.ChangeEmailViewModel.ViewState.ValidEmail as ValidEmailState
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.widget.ProgressButton
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.validation.WhitespaceFilter

class ChangeEmailActivity : BaseActivity() {

    /**
     * The viewModels delegate reads this factory lazily on first access of viewModel, so it must
     * be injected before any listener or collector touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var smartLock: SmartLock

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    private val viewModel: ChangeEmailViewModel by viewModels { viewModelFactory }

    /**
     * Holds the confirm-button click subscription so onDestroy can clear it together with the
     * activity.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the error dialog helper that handleError later looks up with find; without
        // this, non-Costa errors would find nothing and show nothing.
        FragmentDialogs.attach(supportFragmentManager)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes the old-email view to the analytics occludeViews call through the trackViews
        // adapter below.
        uxAnalytics.trackViews(binding.oldEmailTextView)

        binding.run {
            includedBinding.run {
                title.setText(R.string.change_email_title)
            }
        }

        setupViewActions()
        setupViewTextChangedListeners()

        // Collection starts here but runs only while STARTED, so states emitted before onStart or
        // after onStop are not rendered by this collector.
        observeViewState()
    }

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen re-reads the cached email; the
        // answer arrives as CachedEmail state, not as a return value.
        viewModel.showCachedEmail()
    }

    private fun setOldEmail(email: String) {
        binding.oldEmailTextView.setText(email)
    }

    private fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.changeEmailConfirmChangesButton.isEnabled = enabled
    }

    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Pressing OK finishes the activity; reached after a successful credential save and from
     * onActivityResult.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.exit_dialog_message))
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    /**
     * CostaException is mapped to a GlobalError by globalErrorHandler and shown by the display
     * helper; any other throwable goes to the attached dialog fragment, and the safe call skips it
     * if none is found.
     */
    private fun handleError(error: Throwable) {
        if (error is CostaException) {
            globalErrorDisplayHelper.showError(
                this,
                globalErrorHandler.handle(error)
            )
        } else {
            ErrorDialogHelper.find(supportFragmentManager)?.showError(error)
        }
    }

    private fun setupViewActions() {
        disposables.add(
            binding.changeEmailConfirmChangesButton
                .debouncedClicks()
                .subscribe {
                    // Email and password are read at click time, not from the values sent through
                    // the text-changed callbacks.
                    viewModel.saveEmail(
                        binding.emailTextInputLayout.text,
                        binding.passwordLayout.passwordEditText.text.toString()
                    )
                }
        )

        binding.emailTextInputLayout.requestFocus()
    }

    /**
     * Changes in confirmLayout go to onPasswordTextChanged and are whitespace-filtered;
     * passwordLayout only gets its visibility toggle.
     */
    private fun setupViewTextChangedListeners() = with(binding) {
        emailTextInputLayout.setTextChangedListener { viewModel.onEmailTextChanged(it) }
        confirmLayout.setTextChangedListener { viewModel.onPasswordTextChanged(it) }
        confirmLayout.setInputFilter(WhitespaceFilter.whitespaceFilter)

        passwordLayout.setToggleVisible(true)
    }

    /**
     * Runs on IdleState and only hides the keyboard.
     */
    private fun launchCredentialsSave() {
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * On a successful save the callback shows the exit dialog, so the user leaves through that
     * dialog.
     */
    private fun showSmartLock(email: String, password: String) {
        smartLock.saveCredentials(
            host = this,
            email = email,
            password = password,
            doOnPass = { showExitDialog() },
        )
    }

    /**
     * true shows the loading state; false returns the button to enabled, whatever
     * setConfirmButtonEnabled set before.
     */
    private fun setButtonState(show: Boolean) {
        binding.changeEmailConfirmChangesButton.setState(
            if (show) ProgressButton.ButtonState.STATE_LOADING
            else ProgressButton.ButtonState.STATE_ENABLED
        )
    }

    /**
     * When invalid, the same-email message is set before the field is marked invalid; when valid
     * only the validity flag changes.
     */
    private fun applyEmailValidity(valid: Boolean) {
        if (!valid) binding.emailTextInputLayout.setAlternativeErrorMessage(getString(R.string.same_email_error))
        binding.emailTextInputLayout.setValid(valid)
    }

    /**
     * Acts on the email field too: for ValidEmail state an invalid result resets the error message
     * instead of setting the same-email one.
     */
    private fun applyPasswordValidity(valid: Boolean) {
        if (!valid) binding.emailTextInputLayout.resetErrorMessage()
        binding.emailTextInputLayout.setValid(valid)
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        // InitialState needs no UI change; each other state maps to exactly one
                        // helper.
                        InitialState -> {
                        }
                        is IdleState -> launchCredentialsSave()
                        is ButtonEnabledState -> setConfirmButtonEnabled(state.enabled)
                        is CachedEmailState -> setOldEmail(state.cachedEmailAddress)
                        is EmailChangedResultState -> showMessageDialog(state.message)
                        is GlobalErrorState -> handleError(state.throwable)
                        is SaveCredentialsState -> showSmartLock(state.newEmail, state.password)
                        is ShowProgressBarState -> setButtonState(state.show)
                        is SameEmailState -> applyEmailValidity(state.isValid)
                        is ValidEmailState -> applyPasswordValidity(state.isValid)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // result of the credentials save request
        if (requestCode == 101) {
            // The result code only changes the logged text.
            when (resultCode) {
                RESULT_OK -> Logger.log("Credentials saved")

                else -> Logger.log(
                    "SAVE: Canceled by user"
                )
            }
            // Shown for any result of request 101, so the screen offers its exit dialog whether or
            // not the save succeeded.
            showExitDialog()
        }
    }
}

// The helpers' members under the names this screen calls them by.
private fun Analytics2.trackViews(view: android.view.View) = occludeViews(view)
/**
 * Forwards the context and mapped error unchanged to displayError.
 */
private fun GlobalErrorDisplayHelper.showError(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
/**
 * Produces the GlobalError that handleError passes straight to showError.
 */
private fun GlobalErrorHandler.handle(error: CostaException) = toGlobalError(error)
/**
 * Forwards the named arguments positionally to save, with the success callback last.
 */
private fun SmartLock.saveCredentials(host: android.app.Activity, email: String, password: String, doOnPass: () -> Unit) =
    save(host, email, password, doOnPass)
