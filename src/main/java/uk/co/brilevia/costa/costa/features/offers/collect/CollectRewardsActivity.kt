/*
 * Shows the offers a user can collect as rewards, with a terms line that links to a web page and a
 * button that applies the selection. The screen is started through Launcher.createIntent, which
 * packs the channel sets into a parcelable extra, and the view model is built lazily from those
 * sets through the injected factory creator. onCreate inflates the layout, warms the custom tab
 * connection, styles the terms link and connects the list adapter to a selection listener from the
 * view model. It then observes view model state, which drives the list, the button, navigation and
 * errors. onDestroy releases the custom tab binding and the adapter listener.
 */
package uk.co.brilevia.costa.costa.features.offers.collect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.base.BaseActivity
import app.browser.CustomTabLauncher
import app.offers.collect.CollectRewardsViewModel
import customtabs.CustomTabsWarmer
import databinding.ProgressListBinding
import app.events.EventObserver
import app.errors.GlobalErrorHandlerFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import offersresources.MenuResources
import offersresources.ViewIds
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.rewards.RewardsType
import app.resources4.ErrorCodes
import uk.co.brilevia.costa.costa.features.offers.collect.CollectRewardsViewModelFactory.CollectRewardsViewModelFactoryCreator
import uk.co.renmerex.offersmodule.offers.YourOffersItemAdapter
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity

class CollectRewardsActivity : BaseActivity() {

    override fun getThemeMode(): BaseActivity.Theme = BaseActivity.Theme.LIGHT

    private lateinit var binding: ProgressListBinding

    @Inject
    lateinit var adapter: YourOffersItemAdapter

    @Inject
    lateinit var viewModelFactory: CollectRewardsViewModelFactoryCreator

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /**
     * Runs when viewModel is first read, which is in setupRecyclerView, so viewModelFactory must
     * already be injected by then; a missing extra fails fast with IllegalArgumentException
     * instead of building a view model with no channels.
     */
    private val viewModel: CollectRewardsViewModel by viewModels {
        val rewardChannelData: RewardChannelData? = intent.getParcelableExtra(EXTRA_REWARD_CHANNEL_DATA)

        rewardChannelData
            ?.let { viewModelFactory.createFor(it.channels, it.subChannels) }
            ?: throw IllegalArgumentException("Reward channel data must not be null")
    }

    /**
     * The binding must exist before setContentView and the setup calls, and the adapter gets its
     * listener and is attached before bindObservers starts submitting offer lists to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressListBinding.inflate(layoutInflater)
        globalErrorHandlerFactory.attach(supportFragmentManager)
        setContentView(binding.root)

        setupToolbar()
        addTermsLinkAndRefresh()
        setupTermsText()
        setupRecyclerView()
        bindObservers()
    }

    private fun addTermsLinkAndRefresh() {
        // Binds the custom tab warmer to this activity (unbound in onDestroy) and warms it with
        // the same terms URL that the terms link later opens.
        chromeCustomTabSetup.bind(this)
        chromeCustomTabSetup.warmUp(setOf(getString(ErrorCodes.terms_and_conditions_url)))
    }

    /**
     * Registers every observer with this activity as the lifecycle owner; the trailing Unit makes
     * the with block, and so this function, return Unit.
     */
    private fun bindObservers() = with(viewModel) {
        binding.progressButton.setOnClickListener(::onButtonClick)

        // A navigation event closes the screen; the event's value is not used.
        navigation.observe(this@CollectRewardsActivity, EventObserver { finish() })

        dialogEvent.observe(this@CollectRewardsActivity, EventObserver { openAbout() })

        buttonState.observe(this@CollectRewardsActivity) { binding.progressButton.setState(it) }

        // When set, the no-offers layout replaces the content
        noOffers.observe(this@CollectRewardsActivity) {
            binding.contentContainer.isVisible = !it
            binding.noOffersLayout.isVisible = it
        }

        offers.observe(this@CollectRewardsActivity, adapter::submitList)

        // createErrorDialog may return null, and in that case the error is dropped without showing
        // a dialog.
        errorEvents.observe(this@CollectRewardsActivity,
            EventObserver { globalErrorHandlerFactory.createErrorDialog(supportFragmentManager)?.showError(it) })

        success.observe(
            this@CollectRewardsActivity,
            EventObserver {
                // Nothing in this version emits success (CollectRewardsViewModel.emitSuccess has no caller).
            }
        )

        Unit
    }

    private fun openAbout() {
        startActivity(OffersAboutActivity.createIntent(this, RewardsType.BASKET_REWARDS))
    }

    /**
     * Takes a View only so it fits as the click listener reference in bindObservers; the view
     * itself is not used.
     */
    private fun onButtonClick(ignored: View) = viewModel.onApplyClick()

    private fun setupRecyclerView() {
        // The listener comes from the view model so that item selections reach it; onDestroy
        // clears it again.
        adapter.listener = viewModel.createVoucherSelectionListener()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CollectRewardsActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // The qualified this is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@CollectRewardsActivity.adapter
        }
    }

    private fun setupTermsText() {
        val faqLink = getString(ErrorCodes.terms_and_conditions)
        val termsFullText = getString(ErrorCodes.rewards_terms_of_use)
        val termsSpannableText = SpannableString(termsFullText)

        // Throws IllegalArgumentException if the link text is not inside the full terms text,
        // which also ensures addTermsLink never gets -1 from indexOf.
        require(termsFullText.contains(faqLink))

        addTermsLink(faqLink, termsFullText, termsSpannableText)

        binding.titleText.text = termsSpannableText

        binding.titleText.movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.footer.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.footer.toolbarTitle.setText(ErrorCodes.collect_rewards_title)
    }

    private fun addTermsLink(
        faqText: String,
        termsFullText: String,
        termsSpannableText: SpannableString,
    ) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            @SuppressLint("SyntheticAccessor")
            override fun onClick(view: View) {
                // The view model is told about the click before the URL is opened in a custom tab.
                viewModel.onTermsLinkClick()
                CustomTabLauncher.openUrl(
                    this@CollectRewardsActivity,
                    getString(ErrorCodes.terms_and_conditions_url)
                )
            }
        }

        // Only the first occurrence is styled. For example, full text "Read our terms and
        // conditions" with link "terms and conditions" gives start 9 and end 29, so characters 9
        // to 28 become clickable, black and bold.
        val start = termsFullText.indexOf(faqText)
        val end = start + faqText.length

        termsSpannableText.setSpan(clickableSpan, start, end, 0)
        termsSpannableText.setSpan(ForegroundColorSpan(Color.BLACK), start, end, 33)
        termsSpannableText.setSpan(StyleSpan(Typeface.BOLD), start, end, 33)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.collect_rewards_menu, menu)
        return true
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(this)
        // Dropping the listener means the injected adapter no longer refers to the listener it got
        // from this screen's view model.
        adapter.listener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // run { true } reports the item as handled after opening the about screen; other items go
        // to the base class.
        ViewIds.collect_rewards_menu_item -> openAbout().run { true }
        else -> super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        private const val EXTRA_REWARD_CHANNEL_DATA = "EXTRA_REWARD_CHANNEL_DATA"

        /**
         * Wraps both sets in RewardChannelData under the same key the viewModel delegate reads
         * back.
         */
        fun createIntent(context: Context, channels: Set<OfferChoice>, subChannels: Set<ChannelType>): Intent =
            Intent(context, CollectRewardsActivity::class.java)
                .putExtra(EXTRA_REWARD_CHANNEL_DATA, RewardChannelData(channels, subChannels))
    }

    /**
     * Parcelize generates the Parcelable code so the two sets can travel as one intent extra;
     * since the class is private, only this activity can build or read it.
     */
    @Parcelize
    private data class RewardChannelData(
        val channels: Set<OfferChoice>,
        val subChannels: Set<ChannelType>
    ) : Parcelable
}
