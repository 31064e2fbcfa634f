/*
 * Shows and edits contact preferences (email and push checkboxes, an offers switch and a survey
 * checkbox) backed by QuaviNorViewModel. Each click hands the current widget values to the view
 * model. Every screen change comes back through the view model's LiveData streams: loading, error
 * layout, loaded values, button state and one-off dialogs. Loading and error callbacks both set
 * the visibility of mainView and confirmButton, so whichever runs last decides what is shown. The
 * custom tab warmer is bound in onCreate and unbound in onDestroy, and the privacy link is warmed
 * up before it can be tapped.
 */
package uk.co.brilevia.costa.costa.features.quavinor

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import theme.base.BaseActivity
import app.resources4.ErrorCodes
import quavinor.QuaviNorViewModel
import customtabs.CustomTabsWarmer
import app.ui.binding3.QuaviNorBinding
import errordialog.ErrorDialogHelper
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.events.EventObserver
import javax.inject.Inject
import app.browser.CustomTabLauncher
import app.notification.permission.NotificationPermissionHandler
import app.resources6.ResourceIdsSecondary
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.model.QuaviNor
import uk.co.renmerex.uimodule.widget.ProgressButton

class QuaviNorActivity : BaseActivity() {

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var manageNotificationsPermissions: NotificationPermissionHandler

    /**
     * The view model is built lazily through the injected factory on first access, so
     * viewModelFactory must already be set when observeViewModel first reads viewModel.
     */
    private val viewModel: QuaviNorViewModel by viewModels { viewModelFactory }

    private lateinit var binding: QuaviNorBinding

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any observer is attached, so the handler is ready before a
        // notification prompt event can ask it for a permission.
        manageNotificationsPermissions.observeLifecycle(this, activityResultRegistry)
        binding = QuaviNorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chromeCustomTabSetup.bind(this)
        // The error observer looks the helper up with find and skips the dialog through ?. when it
        // is absent, so attaching comes before observeViewModel.
        ErrorDialogHelper.attach(supportFragmentManager)

        binding.footerRow.copyrightText.setText(ErrorCodes.contact_preferences_title)
        binding.loadingAnimationView.headerCopy.setText(ResourceIdsSecondary.loading_preferences)

        observeViewModel()
        bindClickListeners()
        setupPrivacyText()
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(this)
        super.onDestroy()
    }

    private fun bindClickListeners() {
        binding.collapsibleLayout.offersSwitch.setOnClickListener { onOffersSwitchClick() }
        binding.collapsibleLayout.emailCheckBox.setOnClickListener { onEmailClick() }
        binding.collapsibleLayout.mobileCheckBoxPush.setOnClickListener { onPushClick() }
        binding.checkBox.setOnClickListener { onRetryClick() }
        binding.confirmButton.setOnClickListener { onSaveClick() }
        binding.errorLayout.errorRetryButton.setOnClickListener { onErrorRetryClick() }
    }

    private fun observeViewModel() {
        // CostaException goes through the global error mapping and display; any other Throwable is
        // shown in the attached error dialog.
        viewModel.errorEventLiveData.observe(this, EventObserver<Throwable> {
            if (it is CostaException) {
                globalErrorDisplayHelper.displayError(this,
                    globalErrorHandler.toGlobalError(it))
            } else {
                ErrorDialogHelper.find(supportFragmentManager)?.showError(it)
            }
        })
        // The Boolean from this event goes straight to setErrorState: true hides the main content
        // and shows the error layout with its retry button.
        viewModel.updateSuccessEventLiveData.observe(this,
            EventObserver<Boolean> { setErrorState(it) })
        viewModel.progressButtonStateLiveData.observe(this) { binding.confirmButton.setState(it) }
        viewModel.loadingLiveData.observe(this) { setLoadingState(it) }
        viewModel.quaviNorDataLiveData.observe(this) { applyPreferences(it) }
        viewModel.surveyEnabledLiveData.observe(this) { binding.checkBox.isChecked = it }
        viewModel.anyPermissionGrantedLiveData.observe(this) { setOffersChecked(it) }
        viewModel.saveSuccessEventLiveData.observe(this, EventObserver { showExitDialog() })
        viewModel.saveFailureEventLiveData.observe(this, EventObserver { showCancelDialog() })
        // The event carries a function that runs on both grant and deny, so the view model's
        // follow-up happens whatever the user picks.
        viewModel.systemNotificationsPromptEventLiveData.observe(this, EventObserver {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // error() throws IllegalStateException, so the view model must only send this
                // event on API 33 (TIRAMISU) or later.
                error("Should not be called on SDK below 33")
            } else {
                manageNotificationsPermissions.requestPermission(this,
                    object : NotificationPermissionHandler.PermissionCallback {
                        override fun onGranted() = it()

                        override fun onDenied() = it()
                    })
            }
        })
    }

    /*****************************************************************************
     *                   Internal
     ******************************************************************************/

    private fun onOffersSwitchClick() {
        // The listener runs after the click has toggled the switch, so isChecked is already the
        // new position.
        val isChecked = binding.collapsibleLayout.offersSwitch.isChecked
        viewModel.setAnyPermissionGranted(isChecked)
    }

    private fun onEmailClick() {
        onEmailChanged()
    }

    private fun onPushClick() {
        onEmailChanged()
    }

    /**
     * Email and push clicks share this path and send both current states together, for example
     * email true and push false.
     */
    private fun onEmailChanged() {
        val email = binding.collapsibleLayout.emailCheckBox.isChecked
        val push = binding.collapsibleLayout.mobileCheckBoxPush.isChecked
        viewModel.setAnyPermissionGrantedFromPair(email, push)
    }

    private fun onRetryClick() {
        viewModel.enableProgressButton()
    }

    /**
     * Values are read at tap time; the survey flag comes from binding.checkBox, whose state the
     * view model also sets through surveyEnabledLiveData.
     */
    private fun onSaveClick() {
        val emailChecked = binding.collapsibleLayout.emailCheckBox.isChecked
        val mobileCheckedPush = binding.collapsibleLayout.mobileCheckBoxPush.isChecked
        val mobileCheckedPhone = binding.collapsibleLayout.mobileCheckBoxPush.isChecked
        viewModel.savePreferencesOrPrompt(emailChecked,
            mobileCheckedPush,
            mobileCheckedPhone,
            binding.checkBox.isChecked)
    }

    private fun onErrorRetryClick() {
        viewModel.reset()
    }

    /**
     * Setting isChecked in code does not fire the click listener, so this update does not loop
     * back into setAnyPermissionGranted.
     */
    private fun setOffersChecked(checked: Boolean) {
        binding.collapsibleLayout.offersSwitch.isChecked = checked
        binding.collapsibleLayout.setOffersChecked(checked)
    }

    /**
     * A null email or push permission shows as unchecked; the pair's second value drives both the
     * animated views and the offers switch.
     */
    private fun applyPreferences(value: Pair<QuaviNor, Boolean>) {
        binding.collapsibleLayout.emailCheckBox.isChecked = value.first.permissionEmail ?: false
        binding.collapsibleLayout.mobileCheckBoxPush.isChecked =
            value.first.permissionPush ?: false
        binding.collapsibleLayout.setAnimatedViewsVisible(value.second)
        binding.collapsibleLayout.offersSwitch.isChecked = value.second
    }

    private fun setErrorState(shouldShowError: Boolean) {
        // Scrolling is turned off while the error layout is showing.
        binding.preferencesScrollView.setScrollingEnabled(!shouldShowError)
        binding.mainView.visibility = if (shouldShowError) View.GONE else View.VISIBLE
        binding.confirmButton.visibility = if (shouldShowError) View.GONE else View.VISIBLE
        binding.errorLayout.root.visibility = if (shouldShowError) View.VISIBLE else View.GONE
    }

    private fun showCancelDialog() {
        // The button goes back to enabled so the user can try saving again; OK only cancels the
        // dialog and the activity stays open.
        binding.confirmButton.setState(ProgressButton.ButtonState.STATE_ENABLED)
        val alert = AlertDialog.Builder(this).create()
        alert.setTitle(ErrorCodes.ERROR_TITLE)
        alert.setMessage(getString(ResourceIdsSecondary.preferences_error_message))
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ -> alert.cancel() }
        alert.show()
    }

    private fun showExitDialog() {
        // After a successful save, OK closes the activity through finish().
        binding.confirmButton.setState(ProgressButton.ButtonState.STATE_ENABLED)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(ResourceIdsSecondary.preferences_saved_title)
        builder.setMessage(ResourceIdsSecondary.preferences_saved_message)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> finish() }

        val alert = builder.create()
        alert.show()
    }

    private fun setupPrivacyText() {
        val termsLink = getString(ResourceIdsSecondary.privacy_name)
        // The policy string is a format that takes the link text as its argument, so the link's
        // position is found by searching the formatted result.
        val fullText = resources.getString(ResourceIdsSecondary.preferences_policy, termsLink)
        val text = SpannableString(fullText)
        val url1 = getString(ResourceIdsSecondary.privacy_url)

        chromeCustomTabSetup.warmUp(setOf(url1))

        applyLinkSpan(termsLink, fullText, ResourceIdsSecondary.privacy_url, text)
        binding.footerText.text = text
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text is
        // styled but does nothing.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * url is a string resource id that is resolved only when the link is tapped.
     */
    private fun applyLinkSpan(linkedText: String, fullText: String, url: Int, text: SpannableString) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                CustomTabLauncher.openUrl(this@QuaviNorActivity,
                    getString(url))
            }
        }

        // Only the first match is styled, and fullText must contain linkedText because a start of
        // -1 is refused by setSpan. For example, "Read our Privacy Policy" with "Privacy Policy"
        // gives start 9 and end 23.
        val start = fullText.indexOf(linkedText)
        val end = start + linkedText.length
        text.setSpan(clickableSpan, start, end, 0)
        text.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.mainView.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.confirmButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.loadingAnimationView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The error layout is hidden on every loading change, so starting a new load clears an
        // earlier error view.
        binding.errorLayout.root.visibility = View.GONE
        // The spinner plays only while it is visible and is cancelled otherwise.
        if (isLoading) binding.loadingAnimationView.progressSpinner.playAnimation() else binding.loadingAnimationView.progressSpinner.cancelAnimation()
    }
}
