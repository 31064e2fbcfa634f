/*
 * Shows the home rewards list, passes every user action to HomeRewardsViewModel and reacts to what
 * the view model publishes. onViewCreated wires the injected adapter's selection and reward code
 * listeners, and the refresh, retry, about, share and call-to-action controls, to view model
 * calls. It then observes the view model's LiveData with the view's lifecycle owner. Plain
 * LiveData drive visibility, text and button states, while Event-wrapped LiveData trigger one-off
 * toasts, alerts, onboarding and navigation. onDestroyView detaches the listeners because the
 * adapter is injected rather than created with the view.
 */
package uk.co.renmerex.offersmodule.offers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.Event
import app.events.EventObserver
import app.rewards.RewardsType
import app.storage.GiftOnboardingStorage
import app.store2.Defaults
import javax.inject.Inject
import offers.error.ErrorPopupThrowable
import rewards.RewardItem
import theme.base.ThemedFragment
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.offersmodule.offersabout.OffersAboutActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.uimodule.dialog.DialogConfig
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment
import uk.co.renmerex.uimodule.widget.ProgressButton
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

/**
 * Home's rewards and offers tabs: the member's rewards and offers ([YourOffersItemAdapter]) as
 * [HomeRewardsViewModel] keeps them, pull to refresh, choosing the ones to use in store (then the
 * member's code screen), adding a reward code, sharing rewards and the about screen.
 */
class HomeRewardsFragment : ThemedFragment() {

    /**
     * The viewModels delegate reads this when viewModel is first used, so it must be injected
     * before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: YourOffersItemAdapter

    @Inject
    lateinit var shareGiftOnboardingStorage: GiftOnboardingStorage

    /**
     * Scoped to this fragment, so the same view model serves each recreated view.
     */
    private val viewModel: HomeRewardsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.home_rewards_title)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.home_rewards_refresh)
        val list = view.findViewById<RecyclerView>(R.id.home_rewards_list)
        val loading = view.findViewById<View>(R.id.home_rewards_loading)
        val empty = view.findViewById<View>(R.id.home_rewards_empty)
        val loadError = view.findViewById<View>(R.id.home_rewards_load_error)
        val share = view.findViewById<Button>(R.id.home_rewards_share)
        val cta = view.findViewById<ProgressButton>(R.id.home_rewards_cta)

        list.adapter = adapter
        // Selections are not kept here: each callback hands the change straight to the view model.
        adapter.listener = object : YourOffersItemAdapter.YourOffersListener {
            override fun onVoucherSelectionChanged(voucherItem: RewardItem.VoucherItem, isSelected: Boolean) =
                viewModel.setVoucherItemToggle(voucherItem, isSelected)

            override fun onVouchersSelected(vouchers: List<RewardItem.VoucherItem>) = viewModel.setUkVoucherItems(vouchers)

            override fun onCexVoucherSelectionChanged(cexVoucherItem: RewardItem.CexVoucherItem, isSelected: Boolean) =
                viewModel.setCexVoucherToggle(cexVoucherItem, isSelected)

            override fun onRewardsSelected(rewards: List<RewardItem.CexMultipleRewardItem.Code>) = viewModel.setCexCodes(rewards)
        }
        adapter.rewardCodeListener = object : YourOffersItemAdapter.RewardCodeListener {
            override fun onRewardCodeSubmitted(rewardCode: String) = viewModel.handleRewardClickSubmit(rewardCode)
        }

        // Pull to refresh and the retry button both ask the view model to reload; isRefreshing
        // below stops the spinner.
        refresh.setOnRefreshListener { viewModel.refreshOffers() }
        view.findViewById<View>(R.id.home_rewards_retry).setOnClickListener { viewModel.refreshOffers() }
        view.findViewById<View>(R.id.home_rewards_about).setOnClickListener { viewModel.navigateToAboutOffers() }
        view.findViewById<View>(R.id.home_rewards_share_info).setOnClickListener { viewModel.onShareInfoClick() }
        share.setOnClickListener { viewModel.onShareClick() }
        cta.setOnClickListener { viewModel.onCtaButtonClick() }

        // Observers use viewLifecycleOwner, so they stop with the view, and a new view in
        // onViewCreated gets fresh ones without duplicates.
        with(viewModel) {
            val owner = viewLifecycleOwner
            titleRes.observe(owner) { title.setText(it) }
            yourOffersItems.observe(owner) { adapter.submitList(it) }
            isLoading.observe(owner) { loading.visibility = if (it) View.VISIBLE else View.GONE }
            isRefreshing.observe(owner) { refresh.isRefreshing = it }
            isOffersEmpty.observe(owner) { empty.visibility = if (it) View.VISIBLE else View.GONE }
            // The load error view follows the Boolean carried by each event: true shows it, false
            // hides it.
            loadErrorEvent.observe(owner, EventObserver { loadError.visibility = if (it) View.VISIBLE else View.GONE })
            refreshErrorEvent.observe(owner, EventObserver { if (it) toast(R.string.home_rewards_refresh_error) })
            ctaButtonStateLiveData.observe(owner) { cta.setState(it) }
            // The submit button's state and accepted reward codes reach the adapter through its
            // subjects, since the reward code entry is driven by the adapter.
            submitButtonState.observe(owner) { adapter.progressStateSubject.onNext(it) }
            rewardCodeAcceptedEvent.observe(owner, EventObserver { adapter.quantityChangeSubject.onNext(Event(Defaults)) })
            hasShareableRewards.observe(owner) { share.visibility = if (it) View.VISIBLE else View.GONE }
            // isShareEnabled may be null; then the share button keeps the enabled state its layout
            // gives it.
            isShareEnabled?.observe(owner) { share.isEnabled = it }
            // Inside this lambda, the destructured titleRes is the alert's own resource and
            // shadows the view model's titleRes.
            alerts.observe(owner, EventObserver { (titleRes, message) -> alert(getString(titleRes), message) })
            // A null title gives a dialog without a title.
            errorResEvents.observe(owner, EventObserver { alert(null, getString(it)) })
            messageResEvent.observe(owner, EventObserver { toast(it) })
            errors.observe(owner, EventObserver { showError(it) })
            dialog.observe(owner) { showDialog(it) }
            shareTexts.observe(owner) {
                // Plain-text share, with the subject also used as the chooser's title.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, it.subject).putExtra(Intent.EXTRA_TEXT, it.message)
                startActivity(Intent.createChooser(send, it.subject))
            }
            onboarding.observe(owner, EventObserver {
                // The onboarding is marked as shown before it starts, so the flag is set even if
                // the user leaves it at once.
                shareGiftOnboardingStorage.isShareGiftOnboardingDisplayed = true
                startActivity(OnboardingActivity.newIntent(requireContext(), it))
            })
            navigation.observe(owner, EventObserver {
                when (it) {
                    HomeRewardsViewModel.NavigationTarget.TO_ABOUT_OFFERS_ACTIVITY ->
                        startActivity(OffersAboutActivity.createIntent(requireContext(), RewardsType.HOME_REWARDS))
                    HomeRewardsViewModel.NavigationTarget.TO_QR_CODE_ACTIVITY ->
                        startActivity(QRCodeActivity.createIntent(requireContext()))
                    // FINISH closes the hosting activity, not just this fragment.
                    HomeRewardsViewModel.NavigationTarget.FINISH -> requireActivity().finish()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the view model a hook on every return to this screen, not only on first creation.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The injected adapter may outlive this view, so the listeners, which reference this
        // fragment, are dropped here.
        adapter.listener = null
        adapter.rewardCodeListener = null
        super.onDestroyView()
    }

    /**
     * Takes a string resource id; toast and alert need an attached context, as requireContext
     * throws otherwise.
     */
    private fun toast(message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    private fun alert(title: String?, message: String) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.home_rewards_ok, null).show()
    }

    private fun showError(error: Throwable) {
        // Any other Throwable falls back to a default ErrorPopupThrowable, whose title and
        // description resources are shown instead of the error's message.
        val popup = error as? ErrorPopupThrowable ?: ErrorPopupThrowable()
        alert(getString(popup.title), getString(popup.description))
    }

    /** The share explainer's primary button goes on to share; the other dialogs only close. */
    private fun showDialog(dialog: DialogConfig) {
        // The dialog is shown with its class name as tag under childFragmentManager, so it belongs
        // to this fragment.
        DialogConfigFragment.create(dialog).apply {
            dialogCallback = object : DialogConfigFragment.DialogCallback {
                override fun onPrimaryClick() {
                    if (dialog == DialogConfig.REWARD_SHARE_DIALOG) viewModel.onShareClick()
                }

                override fun onSecondaryClick() = Unit
            }
        }.show(childFragmentManager, DialogConfigFragment::class.java.canonicalName)
    }
}
