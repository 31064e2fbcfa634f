/*
 * Drives a contactless express drink customisation screen: the drink from the navigation arguments
 * is loaded into the view model once in onCreate, and onViewCreated then subscribes to view model
 * streams that fill the header image, title, description, option list, price, calorie text and
 * unavailable state. Option choices flow back through the options layout factory callback to
 * viewModel.selectOption, the action button calls createOrder, and the resulting order event
 * navigates to the place cup confirm destination. All four bindings share one inflated root and
 * are nulled in onDestroyView, so the non-null accessors work only between onCreateView and
 * onDestroyView.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.customisation

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import theme.base.ThemedFragment as BaseFragment
import theme.base.ThemedFragment.FragmentThemeMode as Theme
import app.clicks.debouncedClicks
import app.contactless.customisation.ContactlessCustomisationFragmentArgs
import app.contactless.customisation.ContactlessCustomisationViewModel
import databinding.LayoutItemCardExpressBinding
import databinding.LayoutProductOptionsBottomBinding
import databinding.LayoutTitleNeutralBinding
import app.ui.binding3.ScrollContentBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.events.EventObserver
import cache2.VersionCacheKey as ImageVersionSignature
import javax.inject.Inject
import customisation2.OptionsLayoutFactory
import resources.R
import app.support.applyClickableLink
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue
import java.math.BigDecimal

class ContactlessCustomisationFragment : BaseFragment() {

    @Inject
    lateinit var optionsLayoutFactory: OptionsLayoutFactory

    @Inject
    lateinit var glideRequestManager: RequestManager

    @Inject
    lateinit var glideImageVersionSignature: ImageVersionSignature

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navArgs by navArgs<ContactlessCustomisationFragmentArgs>()
    /**
     * The factory is read lazily, so viewModelFactory must already be set when viewModel is first
     * touched, which happens in onCreate.
     */
    private val viewModel by viewModels<ContactlessCustomisationViewModel> { viewModelFactory }
    /**
     * Holds only the action button click subscription; it is cleared rather than disposed in
     * onDestroyView so the same container can take a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each nullable binding backs a non-null accessor below; requireNotNull makes that accessor
     * throw IllegalArgumentException if it is used outside the view lifecycle.
     */
    private var binding: ScrollContentBinding? = null
    private val rootBinding: ScrollContentBinding
        get() = requireNotNull(binding)

    private var bottomLayoutBinding: LayoutProductOptionsBottomBinding? = null
    private val bottomBinding: LayoutProductOptionsBottomBinding
        get() = requireNotNull(bottomLayoutBinding)

    private var imageBinding: LayoutItemCardExpressBinding? = null
    private val productImageBinding: LayoutItemCardExpressBinding
        get() = requireNotNull(imageBinding)

    private var calorieBinding: LayoutTitleNeutralBinding? = null
    private val calorieInfoBinding: LayoutTitleNeutralBinding
        get() = requireNotNull(calorieBinding)

    override fun getThemeMode() = Theme.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance instead of
        // on every view recreation.
        viewModel.loadDrink(navArgs.selectedDrink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollContentBinding.inflate(inflater, container, false)
        // The three extra bindings are bound to the scroll content root, so their views are looked
        // up by id inside that one hierarchy; bind throws if a required id is missing there.
        bottomLayoutBinding = LayoutProductOptionsBottomBinding.bind(rootBinding.root)
        imageBinding = LayoutItemCardExpressBinding.bind(rootBinding.root)
        calorieBinding = LayoutTitleNeutralBinding.bind(rootBinding.root)
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing first stops click events from reaching createOrder after the bindings below are
        // released.
        disposables.clear()
        binding = null
        bottomLayoutBinding = null
        imageBinding = null
        calorieBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        // Each click emission calls createOrder; the created order comes back through getOrderData
        // and triggers navigateToLinking.
        disposables.add(
            bottomBinding.actionButton.debouncedClicks()
                .subscribe { viewModel.createOrder() }
        )
        bottomBinding.actionButton.setTextEnabled(R.string.common_add_to_order_button)
        rootBinding.header.visibility = View.VISIBLE
        // The event carries a pair that is destructured into the option list and the current
        // selection per option.
        viewModel.optionsStateData.observe(viewLifecycleOwner, EventObserver { (options, selectedOptions) ->
            showOptions(options, selectedOptions)
        })
        viewModel.errorMessageData.observe(viewLifecycleOwner, EventObserver { error ->
            showUnavailable(error)
        })
        viewModel.allOptionsAvailableData.observe(viewLifecycleOwner, EventObserver { available ->
            setPriceFooterVisible(available)
        })
        viewModel.headerTextData.observe(viewLifecycleOwner, EventObserver { imageId ->
            loadImage(imageId)
        })
        viewModel.titleTextData.observe(viewLifecycleOwner, EventObserver { title ->
            setTitle(title)
        })
        viewModel.subtitleTextData.observe(viewLifecycleOwner, EventObserver { subtitle ->
            setDescription(subtitle)
        })
        viewModel.totalCostData.observe(viewLifecycleOwner, EventObserver { amount ->
            setPrice(amount)
        })
        viewModel.hasUnavailableOptionsData.observe(viewLifecycleOwner, EventObserver { available ->
            setOptionUnavailableVisible(available)
        })
        viewModel.optionLabelData.observe(
            viewLifecycleOwner,
            EventObserver { (header, subHeader) ->
                setOptionHeader(header, subHeader)
            })
        viewModel.getOrderData().observe(viewLifecycleOwner, EventObserver { order ->
            navigateToLinking(order)
        })
        // Observed directly rather than through EventObserver, and destructured into the calorie
        // value and a visibility flag that drives both the calorie information text and the footer
        // calorie text.
        viewModel.calorieInfoData.observe(viewLifecycleOwner) { (kCal, showInfo) ->
            calorieInfoBinding.titleText.isVisible = showInfo
            bottomBinding.primaryText.isVisible = showInfo
            // When showInfo is false the texts are only hidden and keep whatever content they last
            // had.
            if (showInfo) {
                val ourWebsite = getString(R.string.our_website)
                val copy = getString(R.string.customisation_calorie_information, ourWebsite)
                val spannableText = SpannableString(copy)
                // Makes the our_website label inside the formatted copy a link to the
                // hub_details_html URL resource; the LinkMovementMethod set below is what lets
                // taps on that span reach the link.
                spannableText.applyClickableLink(
                    context = requireContext(),
                    label = ourWebsite,
                    source = copy,
                    urlRes = R.string.hub_details_html,
                    bold = false,
                )
                calorieInfoBinding.titleText.text = spannableText
                calorieInfoBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
                // toInt drops any fraction, so a calorie value of 120.7 is shown as 120; a null
                // kCal is passed to the format as null.
                bottomBinding.primaryText.text =
                    requireActivity().getString(R.string.product_options_calories_value, kCal?.toInt())
            }
        }
        // Called last so every observer above is registered before the view model starts
        // publishing option state.
        viewModel.showProductOptions()
    }

    private fun setOptionHeader(@StringRes headerRes: Int, @StringRes subHeaderRes: Int) {
        rootBinding.summary.firstLabel.setText(headerRes)
        rootBinding.summary.secondLabel.setText(subHeaderRes)
    }

    /**
     * The description is visible only when it is non-null and not blank; its text is parsed as
     * HTML in legacy mode, and a null description sets null text.
     */
    private fun setDescription(description: String?) {
        rootBinding.emptyText.isVisible =
            description?.isNotBlank() == true
        rootBinding.emptyText.text = description
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    private fun setTitle(title: String?) {
        rootBinding.titleText.text = title
    }

    /**
     * Rebuilds the whole option list on every emission: scroll offset is recomputed, old rows are
     * removed, the action button is re-enabled, and each row's selection is routed to
     * viewModel.selectOption.
     */
    private fun showOptions(
        options: List<ExpressOption>,
        selectedOptions: Map<ExpressOption, ExpressOptionValue>
    ) {
        resetScrollPosition()
        rootBinding.infoList.removeAllViews()
        bottomBinding.actionButton.isEnabled = true
        val inflater = LayoutInflater.from(activity)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        optionsLayoutFactory.populate(
            options,
            selectedOptions,
            inflater,
            params,
            rootBinding.infoList,
            1
        ) { option, value -> viewModel.selectOption(option, value) }
    }

    /**
     * Disables ordering and shows the unavailable subtitle with the error text, the out of stock
     * badge, the image shade and the header section; none of the shown methods hide these again.
     */
    private fun showUnavailable(error: String?) {
        resetScrollPosition()
        bottomBinding.actionButton.isEnabled = false
        with(bottomBinding.headerSection) {
            subtitleText.setText(R.string.common_product_unavailable)
            titleText.text = error
        }
        productImageBinding.itemCard.outOfStockBadge.visibility =
            View.VISIBLE
        productImageBinding.shade.visibility = View.VISIBLE
        bottomBinding.headerSection.root.visibility = View.VISIBLE
    }

    private fun setOptionUnavailableVisible(visible: Boolean) {
        rootBinding.summary.container.isVisible = visible
    }

    private fun setPriceFooterVisible(visible: Boolean) {
        bottomBinding.priceFooter.isVisible = visible
    }

    /**
     * Posting delays the work until the banner container has been laid out, so its height is
     * measured; the action list's top margin becomes that height plus the banner's top margin, so
     * a 200 px banner with a 48 px top margin gives a 248 px offset.
     */
    private fun resetScrollPosition() {
        rootBinding.bannerContainer.post {
            // Offsets the list so that it starts below the banner container
            rootBinding.scrollView.visibility = View.VISIBLE
            (rootBinding.actionList.layoutParams as FrameLayout.LayoutParams).apply {
                val bannerHeight = rootBinding.bannerContainer.height +
                        ((rootBinding.bannerContainer.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.topMargin
                            ?: 0)

                setMargins(
                    leftMargin,
                    bannerHeight,
                    rightMargin,
                    bottomMargin
                )
                rootBinding.actionList.layoutParams = this
            }
        }
    }

    /**
     * Each insets dispatch sets the banner's top margin to the current status bar inset height;
     * the insets are returned unchanged so child views still receive them, and the banner's parent
     * must be a RelativeLayout for the cast to succeed.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(rootBinding.contentRoot)
        { _, windowInsets ->
            // Places the banner below the status bar
            (rootBinding.bannerContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(
                    leftMargin,
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    rightMargin,
                    bottomMargin,
                )
                rootBinding.bannerContainer.layoutParams = this
            }
            windowInsets
        }
    }

    private fun navigateToLinking(order: ContactlessOrder) {
        // The created order is passed as the navigation argument of the confirm destination.
        val action = ContactlessCustomisationFragmentDirections.actionToPlaceCupConfirm(order)
        findNavController().navigate(action)
    }

    /**
     * Decodes into a bitmap with ARGB_8888 and a cross fade, showing the product placeholder while
     * loading; the version signature is part of the cache key, so a changed signature makes Glide
     * fetch the image again instead of reusing a cached one.
     */
    private fun loadImage(imageUrl: String?) {
        glideRequestManager.asBitmap()
            .load(imageUrl)
            .placeholder(R.drawable.product_placeholder)
            .apply(
                RequestOptions
                    .signatureOf(glideImageVersionSignature)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(productImageBinding.image)
    }

    /**
     * The amount is passed to the price format string as is, including when it is null.
     */
    private fun setPrice(amount: BigDecimal?) {
        bottomBinding.secondaryText.text =
            requireActivity().getString(R.string.product_options_price_value, amount)
    }

    companion object
}
