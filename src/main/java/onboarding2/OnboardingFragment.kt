/*
 * Shows onboarding pages in a ViewPager2, passes user input to OnboardingViewModel and draws what
 * it emits. onViewCreated hands the Onboarding argument to the view model, then observes three
 * streams. uiState builds the pages, buttons and background, navigationDestination moves the pager
 * or leaves onboarding, and dialogEvent asks for the notification permission. Swipes, taps and
 * back presses report the pager position, and the view model decides the next step.
 */
package onboarding2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.events.EventObserver
import app.notification.permission.NotificationPermissionHandler
import app.onboarding.OnboardingPageSpec
import app.ui.binding.OnboardingBinding
import theme.base.ThemedFragment as BaseFragment
import javax.inject.Inject
import uk.co.renmerex.coremodule.onboarding.Onboarding

class OnboardingFragment : BaseFragment() {

    /**
     * Created lazily through the injected factory, so the first access, in bindListeners, must
     * come after injection.
     */
    val viewModel: OnboardingViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var onboardingNavigation: OnboardingNavigator

    @Inject lateinit var pageAdapter: OnboardingPagerAdapter

    @Inject lateinit var manageNotificationsPermissions: NotificationPermissionHandler

    private var _binding: OnboardingBinding? = null
    /**
     * Throws outside the view's lifetime, when _binding is null.
     */
    val binding get() = requireNotNull(_binding)
    /**
     * Fragments built in setPages; the next button passes their lastIndex, which is -1 while the
     * list is empty.
     */
    private var pages: List<Fragment> = mutableListOf()

    /**
     * Keeps the indicator in step with swipes and reports each selected page; registered in
     * setPages and removed in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.pageIndicator.setCurrentIndicator(position)
            viewModel.onPageViewed(position)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val registry = requireActivity().activityResultRegistry
        // Gives the permission handler this fragment and the activity's result registry before any
        // dialogEvent can ask for a permission.
        manageNotificationsPermissions.observeLifecycle(this, registry)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so it is removed with the view; it is built enabled, so back
        // presses go to the view model with the current page.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.goToPreviousPage(binding.viewPager.currentItem)
            }
        })

        _binding = OnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before _binding is cleared, since the pager is reached through binding.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private Functions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setCurrentPage(pagePosition: Int) {
        with(binding) {
            pageIndicator.setCurrentIndicator(pagePosition)
            // When the position changes, this also fires onPageSelected, which reports the page as
            // viewed; the indicator is still set directly here.
            viewPager.currentItem = pagePosition
        }
    }

    private fun handleViewEvent(viewEvent: OnboardingUiState) {
        when (viewEvent) {
            is OnboardingUiState.CtaOptions -> showPage(viewEvent)
            is OnboardingUiState.SetBackgroundColor -> binding.root.setBackgroundColor(
                viewEvent.backgroundColor?.toInt() ?: return
            )
            is OnboardingUiState.SetOnboardingPages -> setPages(viewEvent.onboardingPages)
        }
    }

    private fun setPages(pages: List<OnboardingPageSpec>) {
        // The view model builds one fragment per spec, so the indicator count below matches the
        // adapter's page count.
        this.pages = pages.map { viewModel.createPageFragment(it) }
        binding.viewPager.adapter = pageAdapter
        pageAdapter.setFragments(this.pages)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.pageIndicator.setupIndicators(pages.size)
    }

    /**
     * Complete and DeepLink go through the injected navigator, while Finish closes the whole host
     * activity.
     */
    private fun handleNavigation(navigationEvent: OnboardingNavigationEvent) {
        when (navigationEvent) {
            is OnboardingNavigationEvent.Complete -> onboardingNavigation.onDismiss()
            is OnboardingNavigationEvent.Finish -> finishHost()
            is OnboardingNavigationEvent.GoToPage -> setCurrentPage(navigationEvent.pagePosition)
            is OnboardingNavigationEvent.DeepLink -> onboardingNavigation.onDestinationSelected(navigationEvent.navigationDestination)
        }
    }

    private fun finishHost() {
        requireActivity().finish()
    }

    // Observers
    //region

    private fun observeViewModel() {
        with(viewModel) {
            navigationDestination.observe(viewLifecycleOwner) { handleNavigation(it) }
            uiState.observe(viewLifecycleOwner) { handleViewEvent(it) }
            // Throws IllegalStateException below API 33. Both permission outcomes run
            // showNotificationDialog, so the flow continues whether or not the user grants it.
            dialogEvent.observe(viewLifecycleOwner, EventObserver { showNotificationDialog ->
                check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    "Should not be called on SDK below 33"
                }

                manageNotificationsPermissions.requestPermission(
                    requireActivity(),
                    callback = object : NotificationPermissionHandler.PermissionCallback {
                        override fun onGranted() = showNotificationDialog()
                        override fun onDenied() = showNotificationDialog()
                    }
                )
            })
        }

    }

    private fun showPage(viewEvent: OnboardingUiState.CtaOptions) {
        with(binding) {
            // With no primary CTA text, the next button is hidden.
            viewEvent.primaryCtaText?.let {
                nextButton.text = it
                nextButton.visibility = View.VISIBLE
            } ?: run {
                nextButton.visibility = View.GONE
            }

            // counterText acts as the skip-all control, skipButton advances one page under the
            // primary confirmation title, and titleText dismisses the prompt under the secondary
            // title.
            counterText.visibility = if (viewEvent.showSkipAll) View.VISIBLE else View.GONE

            pageGroup.visibility = if (viewEvent.showConfirmationOptions) View.VISIBLE else View.GONE
            skipButton.text = viewEvent.confirmationPrimaryButtonTitle
            titleText.text = viewEvent.confirmationSecondaryButtonTitle
        }
    }

    //endregion

    // Listeners
    //region
    private fun bindListeners() {
        // requireArguments throws if the fragment has no arguments, and requireNotNull throws if
        // the Onboarding is absent. setOnboarding runs before observeViewModel attaches observers.
        val onboarding = requireNotNull(requireArguments().getParcelable<Onboarding>(ARG_ONBOARDING))
        viewModel.setOnboarding(onboarding)

        with(binding) {
            nextButton.setOnClickListener {
                // Passes the current and last index so the view model can tell whether the user is
                // on the final page.
                viewModel.onPageChangeRequested(
                    viewPager.currentItem,
                    pages.lastIndex
                )
            }
            counterText.setOnClickListener { viewModel.onSkipAll() }
            skipButton.setOnClickListener {
                viewModel.goToNextPage(viewPager.currentItem)
            }
            titleText.setOnClickListener { viewModel.onPromptDismissed() }
        }
    }
    //endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Companion Object
    ////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Bundle key for the Onboarding read in bindListeners.
         */
        private const val ARG_ONBOARDING = "ARG_ONBOARDING"
    }

}
