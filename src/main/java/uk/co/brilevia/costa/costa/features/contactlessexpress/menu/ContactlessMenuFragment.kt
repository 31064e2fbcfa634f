/*
 * Shows the contactless express menu as a two-column grid and turns view model events into
 * navigation, custom tab launches and error dialogs. onViewCreated resets the count and starts the
 * fetch of machines and menu. It then sets up the grid and observes LiveData for items, subtitle
 * and one-shot events that lead to customisation, a URL, or place-cup confirmation.
 * observeViewModel switches between the loading animation and the list, and routes errors either
 * to the error screen or to a dialog. The binding exists only between onCreateView and
 * onDestroyView, and the tab warmer is bound in onCreate and unbound in onDestroy.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding3.RecyclerFooterBinding
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import app.errors.GlobalErrorHandlerFactory
import app.events.EventObserver
import app.resources6.DrawableIds
import app.resources6.ResourceIdsSecondary
import app.resources6.ViewIds
import javax.inject.Inject
import theme.base.ThemedFragment

class ContactlessMenuFragment : ThemedFragment(), ContactlessMenuAdapter.OnItemClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy and reads viewModelFactory only on first access, so the view model must
     * not be used before injection has filled the factory.
     */
    private val viewModel by viewModels<ContactlessMenuViewModel> { viewModelFactory }

    @Inject
    lateinit var adapter: ContactlessMenuAdapter

    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    @Inject
    lateinit var globalErrorHandlerFactory: GlobalErrorHandlerFactory

    private var _binding: RecyclerFooterBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding: RecyclerFooterBinding
        get() = requireNotNull(_binding)

    override fun getThemeMode(): ThemedFragment.FragmentThemeMode =
        ThemedFragment.FragmentThemeMode.LIGHT

    private fun showMenu() {
        with(binding) {
            recyclerView.visibility = View.VISIBLE
            with(headerBinding) {
                loadingTamperAnimation.visibility = View.GONE
                loadingMessageTextView.visibility = View.GONE
                loadingTamperAnimation.cancelAnimation()
            }
        }
    }

    private fun showLoading() {
        with(binding) {
            recyclerView.visibility = View.GONE
            with(headerBinding) {
                loadingMessageTextView.setText(ResourceIdsSecondary.contactlessMenuLoading)
                loadingTamperAnimation.visibility = View.VISIBLE
                loadingMessageTextView.visibility = View.VISIBLE
                loadingTamperAnimation.playAnimation()
            }
        }
    }

    private fun observeViewModel() {
        // The emitted values are ignored, so whichever of loading or fetchCompleted fires last
        // decides whether the spinner or the list is shown.
        viewModel.loading.observe(viewLifecycleOwner) {
            showLoading()
        }
        viewModel.fetchCompleted.observe(viewLifecycleOwner) {
            showMenu()
        }
        // Pops contactlessMenuFragment inclusively, so pressing back on the error screen does not
        // return to this menu.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { errorArgs ->
            findNavController().navigate(
                ContactlessMenuDirections.actionToError(errorArgs),
                NavOptions.Builder().setPopUpTo(ViewIds.contactlessMenuFragment, true).build()
            )
        })

        viewModel.exceptionEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields the content once, so a redelivery after rotation shows
            // no second dialog. If createErrorDialog returns null, the error is dropped.
            val errorMessage = it.getContentIfNotHandled()
            errorMessage?.let { error ->
                val errorDialogHost = globalErrorHandlerFactory.createErrorDialog(childFragmentManager)
                errorDialogHost?.showError(error)
            }
        }
    }

    private fun setupRecycler() {
        // requireNotNull makes a missing drawable fail here instead of leaving the grid without
        // dividers.
        val dividerDrawable = requireNotNull(ContextCompat.getDrawable(requireContext(), DrawableIds.menuBorder))
        adapter.listener = this
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 2).apply {
                // The adapter's lookup lets some items span both columns of the grid.
                setSpanSizeLookup(this@ContactlessMenuFragment.adapter.spanSizeLookup)
            }
            // The horizontal and vertical decorations share one drawable, so lines appear both
            // between columns and between rows.
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.HORIZONTAL
                ).apply {
                    setDrawable(dividerDrawable)
                }
            )
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(dividerDrawable)
                }
            )
            // Inside apply, a bare adapter means RecyclerView.adapter, so the qualified this is
            // needed to reach the injected adapter.
            adapter = this@ContactlessMenuFragment.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is attached to childFragmentManager before observeViewModel can ask it for
        // an error dialog.
        globalErrorHandlerFactory.attach(childFragmentManager)

        chromeCustomTabSetup.bind(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view be collected; any later use of binding then
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This static title is replaced whenever the subtitle LiveData emits.
        binding.footerBinding.title.setText(ResourceIdsSecondary.contactlessMenuTitle)

        viewModel.resetCount()
        // Each emitted string resource is resolved and passed as the only URL to warm up.
        viewModel.count.observe(viewLifecycleOwner) { resId ->
            chromeCustomTabSetup.warmUp(setOf(getString(resId)))
        }

        // The fetch starts before the observers below are registered. That is fine because
        // LiveData delivers its latest value to an observer as soon as it attaches.
        viewModel.fetchExpressMachinesNameAndMenu()
        setupRecycler()

        viewModel.menuItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            binding.footerBinding.title.setText(subtitle)
        }

        viewModel.selectedDrinkEvent.observe(viewLifecycleOwner, EventObserver { selectedDrink ->
            findNavController().navigate(
                ContactlessMenuDirections.actionToCustomisation(selectedDrink)
            )
        })

        // resourceEvent carries a string resource that is resolved to the URL opened in a custom
        // tab.
        viewModel.resourceEvent.observe(viewLifecycleOwner, EventObserver { resId ->
            CustomTabLauncher.openUrl(requireContext(), getString(resId))
        })

        viewModel.order.observe(viewLifecycleOwner, EventObserver { order ->
            findNavController().navigate(
                ContactlessMenuDirections.actionToPlaceCupConfirm(order)
            )
        })

        // Loading, completion and error observers are registered last, after the list and
        // navigation observers.
        observeViewModel()
    }

    /**
     * The click is only forwarded; this fragment navigates only in response to view model events.
     */
    override fun onItemClick(menuItem: ContactlessMenuAdapter.MenuItem2) {
        viewModel.onMenuItemClicked(menuItem)
    }
}
