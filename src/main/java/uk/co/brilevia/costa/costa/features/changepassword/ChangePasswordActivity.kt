/*
 * Runs the change-password screen. Each edit of the old or new password goes to the view model.
 * The view model sends back a view state, with the submit button's state and a per-rule validation
 * map, which is collected while the screen is started. It also sends one-shot events, which are
 * observed through LiveData. A debounced submit click reads both fields and calls changePassword.
 * A save-credentials event passes the email and new password to SmartLock. The success dialog is
 * shown from SmartLock's completion callback and from onActivityResult for request code 101, and
 * its OK button finishes the screen. The private extensions at the end map the names used here
 * onto the widgets' and helpers' own methods.
 */
package uk.co.brilevia.costa.costa.features.changepassword

import android.app.Activity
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
import app.ui.binding3.PasswordBinding
import errordialog.ErrorDialogHelper
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import com.jakewharton.rxbinding4.view.focusChanges
import javax.inject.Inject
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import logging.Logger
import menu.R as MenuR
import resources.R
import smartlock.SmartLock
import app.validation.PasswordRule
import uk.co.brilevia.costa.costa.common.android.widget.PasswordInputValidationView
import uk.co.brilevia.costa.costa.common.android.widget.PasswordLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.brilevia.costa.costa.common.android.widget.DisplayMode
import uk.co.brilevia.costa.costa.features.changepassword.ChangePasswordViewModel.ChangePasswordEvent
import uk.co.renmerex.coremodule.domain.exception.CostaException

class ChangePasswordActivity : BaseActivity() {

    companion object {
        /**
         * onActivityResult matches this request code to handle a credential-save result; it
         * ignores any other code.
         */
        private const val SAVE_CREDENTIALS_REQUEST_CODE = 101
    }

    override fun getThemeMode() = BaseActivity.Theme.LIGHT

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so viewModelFactory must be set before the first
     * access, which happens in onCreate.
     */
    private val viewModel: ChangePasswordViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var smartLock: SmartLock
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: PasswordBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The success dialog follows whether or not the save was accepted; only the log line
        // differs.
        when (requestCode) {
            SAVE_CREDENTIALS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.log("Credentials saved")
                } else {
                    Logger.log("SAVE: Canceled by user")
                }
                showPasswordChangedDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any event can arrive, so that showError can find the dialog later;
        // without it, find returns null and non-Costa errors are dropped silently.
        ErrorDialogHelper.attach(supportFragmentManager)

        binding = PasswordBinding.inflate(layoutInflater)
        val addBookmarkView = binding.root
        setContentView(addBookmarkView)
        binding.includedBinding.title.setText(MenuR.string.user_menu_change_password)

        bindSubmitButtonClickEvent()
        setupPasswordFields()

        // Loading only hides the keyboard, and Idle does nothing.
        viewModel.liveEvents.observe(this) {
            when (it) {
                is ChangePasswordEvent.Loading ->
                    navigateToAccount()
                is ChangePasswordEvent.SaveCredentialWithSmartLock ->
                    saveCredentials(it.email, it.newPassword)
                is ChangePasswordEvent.ShowChangePasswordResult ->
                    showMessageDialog(it.message)
                is ChangePasswordEvent.ShowGlobalError ->
                    showError(it.throwable)
                is ChangePasswordEvent.Idle -> Unit
            }
        }

        observeViewState()
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen drops below STARTED and relaunched on each
            // start, so views are never updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    // Each emission sets both the button state and the rule checklist, so the two
                    // always reflect the same state.
                    binding.changePasswordConfirmChangesButton.setState(it.btnState)
                    binding.passwordValidationView.setValidationMap(it.passwordAttributeValidationMap)
                }
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so validity observation starts again each time the user returns to
        // the screen.
        viewModel.observeFormValidity()
    }

    private fun bindSubmitButtonClickEvent() {
        binding.changePasswordConfirmChangesButton.debouncedClicks()
            .subscribe {
                // Both texts are read at click time. The new password is passed first and the old
                // one second, matching changePassword's parameter order.
                val newPassword = binding.passwordValidationView.getPasswordInputLayout().text
                val oldPassword = binding.oldPasswordTextInputLayout.text
                viewModel.changePassword(newPassword, oldPassword)
            }
    }

    private fun setupPasswordFields() {
        // Old password
        binding.oldPasswordTextInputLayout.requestFocus()
        binding.oldPasswordTextInputLayout.setTextChangedListener {
            viewModel.onOldPasswordChanged(it)
        }

        // New password
        binding.passwordValidationView.getPasswordInputLayout().setTextChangedListener {
            viewModel.onNewPasswordChanged(it)
            viewModel.updatePasswordAttributes(it)
        }
        binding.passwordValidationView.setup()
        binding.passwordValidationView.setPasswordTitleLabel(R.string.register_form_new_password_label)
        binding.passwordLayout.setPasswordToggleEnabled(true)
        // Only false values pass the filter, that is, the field not having focus. Each one
        // switches the checklist to the enhanced display and reapplies the map from
        // viewState.value. The subscription is disposed by compositeDisposable.clear in onDestroy.
        compositeDisposable.add(
            binding.passwordValidationView.getPasswordInputLayout().focusChanges()
                .filter { !it }
                .doOnNext {
                    binding.passwordValidationView.setDisplayMode(DisplayMode.ENHANCED)
                    binding.passwordValidationView.setValidationMap(viewModel.viewState.value.passwordAttributeValidationMap)
                }
                .subscribe()
        )
    }

    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showPasswordChangedDialog() {
        // Its OK button closes the activity, so this dialog ends the flow.
        AlertDialog
            .Builder(this)
            .setMessage(getString(R.string.change_password_success))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }

    private fun showError(t: Throwable) {
        // CostaException is mapped to a global error and shown by the display helper. Anything
        // else goes to the error dialog attached in onCreate, or is not shown if that dialog is
        // absent.
        if (t is CostaException) {
            globalErrorDisplayHelper.display(this, globalErrorHandler.handle(t))
        } else {
            ErrorDialogHelper.find(supportFragmentManager)?.show(t)
        }
    }

    private fun navigateToAccount() {
        // Only hides the soft keyboard; this is the whole response to the Loading event.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun saveCredentials(email: String, password: String) {
        // The completion lambda shows the success dialog, ending the flow the same way as
        // onActivityResult.
        smartLock.saveCredentials(
            this,
            email,
            password
        ) { showPasswordChangedDialog() }
    }
}

// The views' and helpers' members under the names this screen calls them by.
private fun PasswordInputValidationView.setValidationMap(validationMap: Map<PasswordRule, Boolean>) =
    applyValidationMap(validationMap)
/**
 * The initial setup only clears any earlier validation marks.
 */
private fun PasswordInputValidationView.setup() = clearValidation()
private fun PasswordInputValidationView.setDisplayMode(mode: DisplayMode) = setValidationDisplayMode(mode)
private fun PasswordLayout.setPasswordToggleEnabled(enabled: Boolean) = setToggleVisible(enabled)
private fun GlobalErrorDisplayHelper.display(context: android.content.Context, globalError: errors2.GlobalError) =
    displayError(context, globalError)
private fun GlobalErrorHandler.handle(error: CostaException) = toGlobalError(error)
private fun errors2.ErrorDialogView.show(throwable: Throwable?) = showError(throwable)
private fun SmartLock.saveCredentials(activity: android.app.Activity, email: String, password: String, onFinished: () -> Unit) =
    save(activity, email, password, onFinished)
