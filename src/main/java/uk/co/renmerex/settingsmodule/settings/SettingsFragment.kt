/*
 * Shows the settings list and a toolbar title built from the view model's state, and handles
 * logout confirmation, progress and errors from the view model's effects. In onCreate it attaches
 * error handling, warms custom tabs for two URLs and forwards an optional ITEM_TO_OPEN action to
 * the view model. onViewCreated wires the adapter and starts two observers: state is collected
 * while the view is at least STARTED, and effects come through LiveData bound to the view
 * lifecycle. Item clicks go straight to the view model, which decides the outcome.
 */
package uk.co.renmerex.settingsmodule.settings

import analytics.CompositeAnalyticsTracker
import analytics.Analytics2 as UxAnalytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import theme.base.ThemedFragment as BaseFragment
import customtabs.CustomTabsWarmer
import databinding.SettingsBinding
import app.errors.GlobalErrorHandlerFactory
import errors2.GlobalErrorDisplayHelper
import errors2.GlobalErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.ui.LogoutStateListener
import settings.ui.SettingsAction
import settings.ui.SettingsAdapter
import settings.ui.SettingsItem
import settings.ui.SettingsItemListener
import app.text.localized.ParameterizedValue
import uk.co.renmerex.coremodule.domain.exception.CostaException

@SuppressLint("NonConstantResourceId")
class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var compositeAnalyticsTracker: CompositeAnalyticsTracker

    @Inject
    lateinit var uxAnalytics: UxAnalytics

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper
    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    private var binding: SettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because binding is set in the first and
     * cleared in the second; outside that window requireNotNull throws with this message.
     */
    private val checkedBinding: SettingsBinding
        get() = requireNotNull(binding) {
            "Cannot access binding outside of onCreateView & onDestroyView as it will be null"
        }

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * earliest access is handleOpenItem in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    private val itemClickListener = object : SettingsItemListener {
        override fun onItemClicked(item: SettingsItem, listener: LogoutStateListener?) =
            viewModel.onItemClick(item, listener)
    }

    /**
     * Lives as long as the fragment, not its view, so the same adapter is reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter = SettingsAdapter(itemClickListener)

    private val trackingScreen: ParameterizedValue
        get() = ParameterizedValue.YouValue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalErrorHandlerFactory.attach(childFragmentManager)
        // A set, so if both resources resolve to the same URL it is warmed only once.
        val URLs = hashSetOf<String>().apply {
            add(getString(ui.R.string.profile_contact_us_url))
            add(getString(ui.R.string.terms_and_conditions_url))
        }
        // bind comes before warmUp; the matching unbind is in onDestroy, using the same context.
        chromeCustomTabSetup.bind(requireContext())
        chromeCustomTabSetup.warmUp(URLs)
        // Only a SettingsAction stored under ITEM_TO_OPEN is forwarded; missing arguments or a
        // missing key do nothing.
        arguments?.let {
            @Suppress("DEPRECATION")
            (it.getSerializable(ITEM_TO_OPEN) as SettingsAction?)?.let { action ->
                viewModel.handleOpenItem(action)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(LayoutInflater.from(context))
        return checkedBinding.root
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no views once its view is gone; from here until the next
        // onCreateView, checkedBinding throws.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        compositeAnalyticsTracker.trackScreen(trackingScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title is handed to occludeViews; it shows the user's display name once state
        // arrives.
        uxAnalytics.occludeViews(checkedBinding.toolbar.toolbarTitle)
        checkedBinding.recyclerView.adapter = adapter
        checkedBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        observeViewState()
        observeEvents()
    }


    /* View state and update functions start here */
    private fun observeViewState() {
        // repeatOnLifecycle on the view's owner stops collecting when the view drops below STARTED
        // and restarts when it returns. This means no state update touches the binding after
        // onDestroyView.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    setToolbarTitle(state.displayName)
                    submitItems(state.settingsItemsList)
                }
            }
        }
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner so the observer is removed with the view; the when covers
        // every effect, and Idle deliberately does nothing.
        viewModel.logoutProgress.observe(viewLifecycleOwner) {
            when(it) {
                is SettingsViewModel.SettingsEffect.ShowError -> showError(it.throwable)
                is SettingsViewModel.SettingsEffect.ShowLogoutProgress -> applyToggle(it.isLoading)
                SettingsViewModel.SettingsEffect.LogoutDialogShown -> showConfirmationDialog()
                SettingsViewModel.SettingsEffect.Idle -> {}
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        // The display name fills the format argument of settings_title_with_name; for example
        // "Sam" is inserted into that string.
        checkedBinding.toolbar.toolbarTitle.text = getString(ui.R.string.settings_title_with_name, title)
    }

    /**
     * A CostaException is mapped to a global error and shown with the display helper. Any other
     * throwable goes to a dialog from the factory, and nothing is shown if createErrorDialog
     * returns null.
     */
    private fun showError(e: Throwable) {
        if (e is CostaException)
            globalErrorDisplayHelper.displayError(requireContext(), globalErrorHandler.toGlobalError(e))
        else
            globalErrorHandlerFactory.createErrorDialog(childFragmentManager)?.showError(e)
    }

    private fun submitItems(items: List<SettingsItem>) {
        adapter.submitList(items)
    }

    private fun showConfirmationDialog() {
        // Built on the activity; confirming calls performLogout, while cancelling only dismisses
        // the dialog and tells the view model nothing.
        AlertDialog.Builder(requireActivity())
            .setTitle(ui.R.string.logout_dialog_title)
            .setMessage(ui.R.string.logout_dialog_message)
            .setPositiveButton(ui.R.string.logout_dialog_confirm) { _, _ -> viewModel.performLogout() }
            .setNegativeButton(ui.R.string.cancel) { dialogInterface, _ -> dialogInterface.cancel() }
            .create()
            .show()
    }

    /**
     * The progress UI is driven through the view model's logoutListener with the activity, not
     * through this fragment's views.
     */
    private fun applyToggle(isLoading: Boolean) =
        viewModel.logoutListener.showLogoutProgress(isLoading, requireActivity())

    companion object {
        // Argument key read in onCreate; its value must be a serialized SettingsAction, otherwise
        // the cast fails.
        private const val ITEM_TO_OPEN = "ITEM_TO_OPEN"
    }
    /* View state and update functions end here */
}
