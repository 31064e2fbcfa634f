/*
 * Shows a referral-code sharing screen. onCreate attaches the error handler factory, inflates the
 * layout, binds the custom-tabs service, warms up the campaign URL, sets up the terms text and
 * click handlers, and then registers the view model observers. A loading stream switches between
 * an animation and the content, a step stream replaces the content with an error panel whose retry
 * button reloads the code, and a share stream opens the system share chooser. The custom-tabs
 * binding made in onCreate is released in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.invitefriends

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import analytics.Analytics2
import app.animation.setAnimationPlaying
import theme.base.BaseActivity
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import app.ui.binding3.ProgressDetailBinding
import app.errors.GlobalErrorHandlerFactory
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import app.events.EventObserver
import java.util.Locale
import javax.inject.Inject
import app.referral.ReferralCodeViewModel
import app.support.applyLabelFont
import app.support.applyLabelFontRes
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.uimodule.R as UiR
import uk.co.renmerex.uimodule.widget.ProgressButton
import viewmodel.ViewModelFactory as InviteViewModelFactory

/**
 * viewModel is a lazy delegate, so viewModelFactory is read only on its first access, which
 * happens in onCreate when navigateEvent is observed.
 */
class InviteFriendsActivity : BaseActivity() {

    override fun getThemeMode(): Theme = Theme.LIGHT

    @Inject
    lateinit var viewModelFactory: InviteViewModelFactory

    @Inject
    lateinit var uxAnalytics: Analytics2

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    private lateinit var binding: ProgressDetailBinding

    val viewModel: ReferralCodeViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Every observer writes to binding, so this runs at the end of onCreate, after binding has
     * been assigned. The activity is the lifecycle owner, so updates arrive only while it is
     * started.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            with(binding) {
                // With isLoading true, the animation shows and both the content and the error
                // panel are hidden. With false, the content shows and the error panel stays hidden
                // until stepCounter reveals it.
                loadingAnimationView.isVisible = isLoading
                footerDetail.lottieAnimation.setAnimationPlaying(isLoading)
                inviteFriendsScrollView.isGone = isLoading
                errorInclude.root.isGone = true
            }
        }

        viewModel.buttonState.observe(this) { buttonState ->
            binding.submitButton.setState(buttonState)
        }

        viewModel.referralCode.observe(this) { shareText ->
            binding.inviteCodeTextView.text = shareText
        }

        // EventObserver delivers each error once, so a configuration change does not show the same
        // error again. Domain errors go to the global display; anything else goes to the attached
        // error dialog of the attached fragment manager, if found.
        viewModel.error.observe(this, EventObserver { throwable ->
            if (throwable is CostaException) {
                globalErrorDisplayHelper.show(this, globalErrorHandler.resolve(throwable))
            } else {
                globalErrorHandlerFactory.createErrorDialog(supportFragmentManager)?.showError(throwable)
            }
        })

        // pair.first becomes the error title and pair.second the message. The content is hidden
        // until a retry reloads the code and the loading observer shows it again.
        viewModel.stepCounter.observe(this) { pair ->
            with(binding) {
                inviteFriendsScrollView.isGone = true
                errorInclude.root.isVisible = true
                errorInclude.errorTitle.setText(pair.first)
                errorInclude.errorMessage.setText(pair.second)
            }
        }

        viewModel.closeEvent.observe(this) {
            // The footer is rebuilt from its resource, and applyLabelFontRes highlights the part
            // named by the highlight resource.
            val endingText = SpannableString(getString(R.string.invite_friends_footer))
            binding.priceLabel.text = endingText.applyLabelFontRes(this, R.string.invite_friends_footer_highlight)
        }

        viewModel.inviteStep3.observe(this) { item ->
            val string = SpannableString(item.completeSentence)
            // item.completeSentence is the full text, and item.highlightedBonus is the part
            // applyLabelFont styles.
            binding.quantityLabel.text = string.applyLabelFont(this, item.highlightedBonus)
        }

        // first is the share subject and second the body, matching the parameter order of
        // shareText.
        viewModel.shareTexts.observe(this) { urlInformation ->
            shareText(urlInformation.first, urlInformation.second)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the observers are registered so the error fallback can find the
        // dialog of this fragment manager.
        globalErrorHandlerFactory.attach(supportFragmentManager)
        binding = ProgressDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chromeCustomTabSetup.bindCustomTabsService(this)

        binding.headerInfo.titleText.setText(UiR.string.invite_referral_link)
        binding.noteText.text = getString(R.string.invite_friends_loading)
        uxAnalytics.maskViews(binding.inviteCodeTextView)

        val chromeUrlList = setOf(
            getString(UiR.string.costa_campaign_url)
        )

        chromeCustomTabSetup.mayLaunchUrls(chromeUrlList)
        setupTermsText()

        // Tapping the terms link in taxLabel calls onDoneClick. This observer opens the raf terms
        // URL in a custom tab, with the activity as context.
        viewModel.navigateEvent.observe(this) {
            with(this) {
                val url = getString(R.string.costa_terms_and_conditions_url_raf)
                CustomTabLauncher.openUrl(this, url)
            }
        }

        binding.errorInclude.retryButton.setOnClickListener {
            viewModel.loadReferralCode()
        }

        binding.submitButton.setOnClickListener {
            viewModel.onShareButtonClick()
        }

        observeViewModel()
    }

    /**
     * The service bound in onCreate is unbound before the base class tears down.
     */
    override fun onDestroy() {
        chromeCustomTabSetup.unbindCustomTabsService(this)
        super.onDestroy()
    }

    /**
     * Runs on every return to the screen, for example after the share chooser closes. It logs a
     * screen view and re-enables the share button whatever state the view model last set.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenViewed()
        binding.submitButton.setState(ProgressButton.ButtonState.STATE_ENABLED)
    }

    private fun setupTermsText() {
        // The same lowercased text is put into the message and then searched for in
        // applyClickableSpan, so the two must match exactly.
        val termsAndConditions = getString(UiR.string.terms_and_conditions).lowercase(Locale.UK)
        val content = getString(R.string.invite_friends_terms_message, termsAndConditions)

        val builder = SpannableString(content)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onDoneClick()
            }
        }

        builder.applyClickableSpan(linkText = termsAndConditions, clickableSpan = clickableSpan)

        binding.taxLabel.text = builder
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        binding.taxLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun SpannableString.applyClickableSpan(linkText: String, clickableSpan: ClickableSpan) {
        // Spans are applied to the first match only. For "Read our terms and conditions" with
        // linkText "terms and conditions", startIndex is 9 and endIndex is 29. If linkText is
        // absent, startIndex is -1 and setSpan rejects the range.
        val startIndex = indexOf(linkText)
        val endIndex = startIndex + linkText.length
        val linkColor = ContextCompat.getColor(applicationContext, UiR.color.link)
        // The clickable span and the colour span cover the same range, so the tappable text is
        // exactly the coloured text.
        setSpan(clickableSpan, startIndex, endIndex, 0)
        setSpan(
            ForegroundColorSpan(linkColor),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser with no title, so the user
     * picks the target app.
     */
    private fun shareText(subject: String, text: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }.also { intent ->
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }
    }

}

// The layout's views and the helpers' members under the names this screen calls them by.
private val ProgressDetailBinding.loadingAnimationView get() = footerLayout
private val ProgressDetailBinding.inviteFriendsScrollView get() = contentLayout
private val ProgressDetailBinding.inviteCodeTextView get() = statusText
private val app.ui.binding3.EmptyStateBinding.errorTitle get() = titleText
private val app.ui.binding3.EmptyStateBinding.errorMessage get() = messageText
/**
 * bind and unbind are called in pairs from onCreate and onDestroy with the activity as context.
 */
private fun CustomTabsWarmer.bindCustomTabsService(context: android.content.Context) = bind(context)
private fun CustomTabsWarmer.unbindCustomTabsService(context: android.content.Context) = unbind(context)
/**
 * Receives the single campaign URL that onCreate collects into a set.
 */
private fun CustomTabsWarmer.mayLaunchUrls(urls: Set<String>) = warmUp(urls)
/**
 * Applied to the code's text view so that the referral code is covered by the analytics masking.
 */
private fun Analytics2.maskViews(vararg views: android.view.View) = occludeViews(*views)
/**
 * Used only for CostaException errors, and the result is passed to globalErrorDisplayHelper.show.
 */
private fun GlobalErrorHandler.resolve(error: CostaException) = toGlobalError(error)
