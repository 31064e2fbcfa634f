/*
 * Shows the screen that explains offers. It reads the rewards type from the launch intent, uses it
 * to build the view model, and binds the view model's text into a scroll layout. A click on the
 * terms text goes through the view model's navigation event and then opens the terms URL in a
 * custom tab. The custom tabs warmer is bound in onCreate and unbound in onDestroy, and the screen
 * is tracked on every resume.
 */
package uk.co.renmerex.offersmodule.offersabout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import databinding.ScrollDetailBinding
import app.offers.di.OffersAboutPresenter
import app.resources4.ColorIds
import app.errors.GlobalErrorHandlerFactory
import app.rewards.RewardsType
import actions.StringProvider4
import theme.base.BaseActivity
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import javax.inject.Inject
import spans.clickable

internal class OffersAboutActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: OffersAboutPresenter.PresenterProvider

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var getRewardsTermsAndConditionsUseCase: StringProvider4

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory
    private lateinit var binding: ScrollDetailBinding
    /**
     * This block runs only when the view model is first created, here on the first access in
     * onCreate. A missing extra, or one that is not a RewardsType, throws, so the activity must be
     * started through createIntent.
     */
    private val viewModel: AboutOffersViewModel by viewModels {
        val factory = viewModelFactory
        val type = intent.getSerializableExtra(EXTRA_USER_FLOW)
        val userFlow = when (type) {
            is RewardsType -> type
            else -> null
        } ?: throw IllegalArgumentException("userFlow parameter must be provided")
        factory.create(userFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unbind in onDestroy, so the warmer's binding lasts as long as the activity.
        chromeCustomTabSetup.bind(this)
        binding = ScrollDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        globalErrorHandlerFactory.attach(supportFragmentManager)

        with(viewModel) {
            // The event's content is taken only if it has not been handled yet, so an event
            // delivered again after the activity is recreated does not open the terms a second
            // time.
            navigationEvent.observe(this@OffersAboutActivity) { it.getContentIfNotHandled()?.let { launchTermsAndConditions() } }
            aboutText.observe(this@OffersAboutActivity) { bindAboutText(it) }
            // Warms up the custom tab for the URL behind the given string resource
            stringResId.observe(this@OffersAboutActivity) { chromeCustomTabSetup.warmUp(setOf(getString(it))) }
        }
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and not just on creation, so each return to the screen is
        // tracked.
        viewModel.trackAboutScreen()
    }

    private fun launchTermsAndConditions() {
        CustomTabLauncher.openUrl(this, getRewardsTermsAndConditionsUseCase.execute())
    }

    private fun bindAboutText(aboutText: AboutOffersViewModel.AboutOffersText) {
        with(binding) {
            shippingText.setText(aboutText.aboutRewardsTitle)
            titleText.setText(aboutText.aboutRewardsText)
            taxText.setText(aboutText.howToClaimTitle)
            subtitleText.setText(aboutText.howToClaimText)
            // These views are only ever made visible here and never hidden, so a later null value
            // would leave an earlier view showing.
            if (aboutText.howToShareTitle != null) {
                totalText.setText(aboutText.howToShareTitle)
                totalText.visibility = View.VISIBLE
            }
            if (aboutText.howToShareText != null) {
                priceText.setText(aboutText.howToShareText)
                priceText.visibility = View.VISIBLE
            }
            val termsText = aboutText.termsAndConditionsText
            if (termsText != null) {
                // Without LinkMovementMethod the clickable span would not receive taps.
                termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                termsAndConditions.visibility = View.VISIBLE
                // The whole terms string is passed as the clickable part, so a tap anywhere on it
                // goes to the view model.
                termsAndConditions.text = SpannableString(termsText).clickable(
                    this@OffersAboutActivity,
                    termsText,
                    ColorIds.link
                ) {
                    viewModel.onTermsClicked()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_USER_FLOW = "EXTRA_USER_FLOW"

        /**
         * The rewards type is stored as a Serializable extra, which the viewModels block reads
         * back.
         */
        fun createIntent(context: Context, userFlow: RewardsType): Intent {
            val intent = Intent(context, OffersAboutActivity::class.java)
            intent.putExtra(EXTRA_USER_FLOW, userFlow)
            return intent
        }
    }
}
