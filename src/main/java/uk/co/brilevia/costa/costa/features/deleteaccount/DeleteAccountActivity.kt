/*
 * Runs the delete-account screen, which has a toggle row and a progress button. Toggle changes and
 * button clicks go to DeleteAccountViewModel, and the screen redraws itself from the view model's
 * LiveData streams. A successful delete shows a dialog whose OK button closes the activity. Errors
 * go either to the attached error dialog helper or to the injected GlobalErrorDisplayHelper.
 */
package uk.co.brilevia.costa.costa.features.deleteaccount

import app.deleteaccount.DeleteAccountViewModel
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import common.CommonStrings
import app.ui.binding3.SettingsBinding2 as SettingsBinding
import errordialog.ErrorDialogHelper as ErrorHandlerProvider
import app.events.EventObserver
import errors2.GlobalError
import errors2.GlobalErrorDisplayHelper
import javax.inject.Inject
import resources.Strings

class DeleteAccountActivity : BaseActivity() {

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * The viewModels delegate is lazy, so the factory lambda runs only on first access. In
     * onCreate that access happens in observeViewModel, and viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: DeleteAccountViewModel by viewModels { viewModelFactory }

    private lateinit var binding: SettingsBinding

    override fun getThemeMode(): Theme = Theme.LIGHT

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper is attached before the observers are registered, so ErrorHandlerProvider.find
        // can locate it when globalErrorResultLive emits.
        ErrorHandlerProvider.attach(supportFragmentManager)

        binding = SettingsBinding.inflate(layoutInflater).also {
            setContentView(it.rootView)
        }

        binding.toggleRow.title.setText(CommonStrings.deleteAccountTitle)

        observeViewModel()

        // Each flip of the switch is forwarded as the new enabled state, and the view model
        // decides what that changes.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEnabled(isChecked)
        }

        binding.progressButton.setOnClickListener {
            viewModel.onDeleteAccountClicked()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {

            // The button's state, such as loading or idle, comes entirely from the view model. The
            // activity never sets it directly.
            buttonStateLive.observe(this@DeleteAccountActivity) { state ->
                binding.progressButton.setState(state)
            }

            // True hides the title and subtitle and shows the row and footer, and false does the
            // reverse. The two groups are therefore never shown at the same time.
            pageVisibilityLive.observe(this@DeleteAccountActivity) { showAccountDeletionOption ->
                with(binding) {
                    titleText.isGone = showAccountDeletionOption
                    subtitleText.isGone = showAccountDeletionOption
                    rowLayout.isVisible = showAccountDeletionOption
                    footerText.isVisible = showAccountDeletionOption
                }
            }

            // Each delete result opens an alert with only an OK button, and pressing it finishes
            // the activity.
            deleteResultLive.observe(this@DeleteAccountActivity, EventObserver<Unit> {
                AlertDialog
                    .Builder(this@DeleteAccountActivity)
                    .setTitle(Strings.deleteAccountConfirmationTitle)
                    .setMessage(Strings.deleteAccountConfirmationMessage)
                    .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                    .show()
            })

            // The safe call skips showing the error when find returns no attached helper.
            globalErrorResultLive.observe(this@DeleteAccountActivity, EventObserver<Throwable?> {
                ErrorHandlerProvider.find(supportFragmentManager)?.showError(it)
            })

            // A null GlobalError is ignored. A non-null one is displayed by the injected helper
            // against this activity.
            errorResultLive.observe(this@DeleteAccountActivity, EventObserver<GlobalError?> { globalError ->
                globalError?.let { globalErrorDisplayHelper.displayError(this@DeleteAccountActivity, it) }
            })
        }
    }

    companion object IntentFactory {

        /**
         * The intent carries no extras because the screen takes all its state from the view model.
         */
        fun createIntent(context: Context) = Intent(context, DeleteAccountActivity::class.java)
    }
}
