/*
 * Shows one menu category as a two-column grid and opens customisation for a tapped product. The
 * item list and category name arrive in the arguments bundle written by newInstance; the view
 * model is built lazily from that list and feeds the adapter through LiveData. A tap goes from the
 * adapter to onItemClick, then to the view model, and comes back as selectedProduct, which starts
 * CustomisationActivity. The custom tab warmer is bound in onCreate and unbound in onDestroy, and
 * the view binding exists only between onCreateView and onDestroyView.
 */
package app.customisation.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.customisation.categories.MenuItemAdapter as MenuAdapter
import app.customisation.categories.MenuItemAdapter.MenuItem
import app.customisation.categories.MenuItemAdapter.MenuItem.ProductItem as MenuItemData
import app.resources6.DrawableIds
import app.resources6.ResourceIdsSecondary
import app.ui.binding3.RecyclerBinding
import theme.base.ThemedFragment
import app.browser.CustomTabLauncher
import customtabs.CustomTabsWarmer
import javax.inject.Inject
import mappers.MenuProductMapper
import uk.co.brilevia.costa.costa.features.customisation.presentation.CustomisationActivity

class CategoryMenuFragment : ThemedFragment(), MenuAdapter.OnItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading bindingNotNull outside that
     * window throws IllegalArgumentException.
     */
    private var binding: RecyclerBinding? = null
    private val bindingNotNull: RecyclerBinding
        get() = requireNotNull(binding)

    @Inject
    lateinit var adapter: MenuAdapter
    @Inject
    lateinit var viewModelFactory: MenuViewModelFactory.Factory
    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer
    /**
     * Set in onCreate from the arguments; it stays empty only until then.
     */
    private var categoryName: String = ""

    /**
     * The delegate is lazy, so the factory runs on first access in onViewCreated, after injection
     * has filled viewModelFactory.
     */
    private val viewModel: MenuViewModel by viewModels<MenuViewModel> {
        viewModelFactory.create(menuItems = menuItems)
    }

    /**
     * Read again from the arguments on each access; throws if the fragment was not created through
     * newInstance.
     */
    private val menuItems
        get() = requireNotNull(arguments?.getParcelableArrayList<MenuItem>(EXTRA_CATEGORIES)) {
            "Menu items list must not be null."
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unbind in onDestroy so the connection lasts for the whole fragment
        // lifetime, not just the view.
        chromeCustomTabSetup.bind(context = requireContext())
        chromeCustomTabSetup.warmUp(urls = setOf(getString(ResourceIdsSecondary.custom_tab_url)))
        // Fails fast if the CATEGORY_NAME argument is missing.
        categoryName = requireNotNull(arguments?.getString(CATEGORY_NAME)) {
            "category name must not be null."
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return bindingNotNull.root
    }

    /**
     * Unbinds before super so requireContext still returns the attached context.
     */
    override fun onDestroy() {
        chromeCustomTabSetup.unbind(context = requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val decorator = ContextCompat.getDrawable(requireContext(), DrawableIds.menu_border)
            ?: throw IllegalArgumentException("Required value was null.")
        // Set before the adapter is attached, so every click reaches onItemClick.
        adapter.listener = this
        bindingNotNull.listView.apply {
            // The adapter's spanSizeLookup decides how many of the two columns each position
            // fills.
            layoutManager = GridLayoutManager(activity, 2).also { layoutManager ->
                layoutManager.spanSizeLookup = this@CategoryMenuFragment.adapter.spanSizeLookup
            }
            // The same drawable is used for the separators between rows here and between columns
            // below.
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                    setDrawable(decorator)
                }
            )
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(decorator)
                }
            )
            adapter = this@CategoryMenuFragment.adapter
        }
        // Tied to viewLifecycleOwner so these observers are dropped with the view and added again
        // when it is recreated.
        viewModel.menuItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.selectedProduct.observe(viewLifecycleOwner) { onItemClicked(it) }
        // The emitted value is a string resource holding the URL to open in a custom tab
        viewModel.scrollPosition.observe(viewLifecycleOwner) {
            CustomTabLauncher.openUrl(requireActivity(), getString(it))
        }
    }

    override fun onItemClick(menuItem: MenuItem) {
        viewModel.onItemClick(menuItem)
    }

    /**
     * Changes go through the view model, so the observer on menuItems pushes them to the adapter.
     */
    fun updateMenuItems(menuItems: List<MenuItem>) {
        viewModel.updateItems(menuItems)
    }

    private fun onItemClicked(menuItem: MenuItemData) {
        launchCustomisation(menuItem, categoryName = categoryName)
    }

    private fun launchCustomisation(menuItem: MenuItemData, categoryName: String) {
        // Started from the parent so its onActivityResult gets request code 1; with no parent
        // fragment, nothing is launched.
        parentFragment?.startActivityForResult(
            CustomisationActivity.factory
                .createIntent(requireActivity(), MenuProductMapper.map(menuItem.product), categoryName),
            REQUEST_CUSTOMISATION_CATEGORIES
        )
    }

    companion object {
        private const val EXTRA_CATEGORIES = "EXTRA_CATEGORIES"
        private const val CATEGORY_NAME = "CATEGORY_NAME"
        private const val REQUEST_CUSTOMISATION_CATEGORIES = 1

        /**
         * The keys written here are the ones read back by menuItems and onCreate.
         */
        fun newInstance(menuItems: List<MenuItem>, categoryName: String) =
            CategoryMenuFragment().apply {
                arguments = bundleOf(
                    EXTRA_CATEGORIES to menuItems,
                    CATEGORY_NAME to categoryName
                )
            }
    }
}
