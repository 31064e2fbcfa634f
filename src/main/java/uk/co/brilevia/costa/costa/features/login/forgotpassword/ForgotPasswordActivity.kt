/*
 * Lets the user request a password reset for an email address, prefilled from the launching
 * intent. Each edit to the input goes to ForgotPasswordViewModel.updateEmail, and the submit
 * button sends the field's text to submitResetPassword. A lifecycle-bound collector turns each
 * ViewState from the model into submit-button states, error display or a success dialog. The
 * injected lateinit fields must be set before onCreate first uses them.
 */
package uk.co.brilevia.costa.costa.features.login.forgotpassword

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.InputFormBinding
import app.ui2.startActivitiesInNewTask
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.errors.GlobalErrorHandlerFactory
import resources.R
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.brilevia.costa.costa.features.login.forgotpassword.ForgotPasswordViewModel.ViewState
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.widget.ProgressButton
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity
import theme.base.BaseActivity
import keyboard.KeyboardUtils

/**
 * Forgot Password page where the user inputs the registered email address to trigger reset password
 */
class ForgotPasswordActivity : BaseActivity() {

    companion object {

        /**
         * Key under which createIntent stores the email and onCreate reads it back.
         */
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        fun createIntent(activity: Activity, email: String): Intent {
            return Intent(activity, ForgotPasswordActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
            }
        }
    }

    override fun getThemeMode(): Theme = Theme.DARK
    /**
     * Holds the inflated layout. It is set in onCreate and read only through requiredBinding.
     */
    private var binding: InputFormBinding? = null

    // Fails with a descriptive message when the binding has not been inflated yet
    private val requiredBinding: InputFormBinding
        get() = requireNotNull(binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    /**
     * The viewModels delegate creates this lazily on first access, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before any read of requiredBinding, otherwise requireNotNull throws.
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(requiredBinding.root)
        // Attaches the factory to this fragment manager; handleError later asks the factory for an
        // error dialog from the same manager.
        globalErrorHandlerFactory.attach(supportFragmentManager)
        // Every text change becomes a FormState in the view model, which drives the submit
        // button's enabled state. The watcher is added before the prefill below, so a change
        // notification from setText would reach it too.
        requiredBinding.input.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onEmailChanged(s.toString())
            }
        })
        // Null when the intent was not built with createIntent.
        val email = intent.getStringExtra(EXTRA_EMAIL)
        requiredBinding.input.setText(email)
        observeViewState()
        requiredBinding.submitButton.setOnClickListener { onSubmitClicked(it) }
    }


    /**
     * Observes and handles view state changes
     */
    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to STARTED. Because state is a StateFlow, each restart begins with its
            // current value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is ViewState.LoadingState -> {
                            handleLoadingState(it)
                        }
                        is ViewState.FormState -> {
                            handleFormState(it)
                        }
                        is ViewState.SuccessState -> showSuccessDialog()
                        is ViewState.ErrorState -> {
                            handleError(it)
                        }
                        // IdleState needs no UI change.
                        ViewState.IdleState -> Unit
                    }
                }
            }
        }
    }

    fun onEmailChanged(value: String) {
        viewModel.updateEmail(value)
    }

    private fun onSubmitClicked(view: View) {
        // Does nothing if the text is null. The text is sent as typed; sanitizeText only feeds the
        // validity check inside FormState.
        requiredBinding.input.text?.let {
            viewModel.submitResetPassword(it)
        }
    }

    private fun handleError(state: ViewState.ErrorState) {
        val throwable = state.throwable
        // A CostaException is mapped to a global error and shown through the display helper.
        if (throwable is CostaException) {
            globalErrorDisplayHelper.displayError(this, globalErrorHandler.toGlobalError(throwable))
        } else {
            // Non-CostaException errors go to the dialog attached in onCreate; if there is none,
            // nothing is shown.
            globalErrorHandlerFactory.createErrorDialog(supportFragmentManager)?.showError(throwable)
        }
    }

    /**
     * FormState.isEmailValid is computed from the email when the view model builds the state, so
     * the button is enabled only for an address the validator accepts.
     */
    private fun handleFormState(it: ViewState.FormState) {
        val state = if (it.isEmailValid) {
            ProgressButton.ButtonState.STATE_ENABLED
        } else {
            ProgressButton.ButtonState.STATE_DISABLED
        }
        requiredBinding.submitButton.setState(state)
    }

    /**
     * True shows the loading state. False re-enables the button without rechecking email validity.
     */
    private fun handleLoadingState(it: ViewState.LoadingState) {
        val isLoading = it.isLoading
        val state = if (isLoading) {
            ProgressButton.ButtonState.STATE_LOADING
        } else {
            ProgressButton.ButtonState.STATE_ENABLED
        }
        requiredBinding.submitButton.setState(state)
        // The keyboard is hidden only when loading starts, not when it ends.
        if (isLoading) {
            hideKeyboard()
        }
    }

    private fun showSuccessDialog() {
        showDialog(
            R.string.email_registration_dialog_title,
            R.string.email_registration_dialog_message
        ) {
            // Runs only when OK is tapped. The Welcome and Login intents are passed to
            // startActivitiesInNewTask in that order.
            startActivitiesInNewTask(
                WelcomeActivity.createIntent(this),
                LoginActivity.createIntent(this)
            )
        }

        // StateFlow conflation can drop the LoadingState(false) emitted just before SuccessState,
        // so the button is reset here rather than relying on that state.
        requiredBinding.submitButton.setState(ProgressButton.ButtonState.STATE_ENABLED)
    }

    private fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, onOk: () -> Unit) {
        val title = getString(titleRes)
        val message = getString(messageRes)
        showAlertDialog(title, message, onOk)
    }

    private fun showAlertDialog(title: String, message: String, positiveButtonAction: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the action runs.
                positiveButtonAction.invoke()
            }
            .show()
    }

    private fun hideKeyboard() = KeyboardUtils.hideKeyboard(this)

}
