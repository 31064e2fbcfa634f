/*
 * Shows a product customisation screen: the fragment reads a customisation DTO and a category name
 * from its arguments, builds its view model through an injected assisted factory, and renders
 * whatever that view model's LiveData streams emit. User actions are forwarded to view model
 * calls. These actions are quantity changes, option selections, add to bag and retry. Results come
 * back through observers that update the image header, option list, calorie notes and price
 * footer. All four view bindings are bound to the same inflated root in onCreateView and must
 * exist before onViewCreated wires listeners and starts observing. A successful add finishes the
 * host activity with RESULT_OK.
 */
package customisation2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.fragment.app.viewModels
import theme.base.ThemedFragment as BaseFragment
import app.ui.binding3.DetailScreenBinding
import app.ui.binding3.ImageOverlayBinding
import app.ui.binding3.ProgressFooterBinding
import app.ui.binding3.TitleSubtitleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import errordialog.ErrorDialogHelper as CrashReporter
import app.customisation.CustomisationDto
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.Product
import customtabs.CustomTabsWarmer
import errors2.GlobalErrorDisplayHelper
import app.events.EventObserver
import imaging.ImageSignatureFactory
import javax.inject.Inject
import app.productoptions.CustomisationViewModel
import app.productoptions.CustomisationViewModelFactory
import app.resources6.ResourceIdsSecondary
import app.support.applyClickableLink
import app.resources4.ColorIds
import app.resources4.ErrorCodes
import uk.co.renmerex.coremodule.commerce.model.ProductImage

/**
 * Fragment that displays the product customisation form.
 * Contains image of the product, list of the options and cta.
 */
internal class CustomisationFragment : BaseFragment() {

    /**
     * Argument keys used by newInstance to write the bundle and by the viewModels factory lambda
     * to read it back, so both sides must use these same constants.
     */
    companion object {
        private const val ARG_CUSTOMISATION_DTO = "ARG_CUSTOMISATION_DTO"
        private const val CATEGORY_NAME = "CATEGORY_NAME"

        /**
         * Creates an instance of [CustomisationFragment].
         *
         * @param customisationDto [CustomisationDto] needed by the fragment.
         * @param categoryName category name.
         */
        fun newInstance(customisationDto: CustomisationDto, categoryName: String): CustomisationFragment =
            CustomisationFragment().apply {
                // The DTO is read back with getParcelable, so it has to be stored here as a
                // Parcelable for that lookup to find it.
                arguments = bundleOf(
                    ARG_CUSTOMISATION_DTO to customisationDto,
                    CATEGORY_NAME to categoryName
                )
            }
    }

    /** [CustomisationViewModel] factory. */
    @Inject
    lateinit var viewModelFactory: CustomisationViewModelFactory.AssistedFactory

    /** Factory object to create product options layouts. */
    @Inject
    lateinit var optionsLayoutFactory: OptionsLayoutFactory

    /** Chrome Custom Tab setup. */
    @Inject
    lateinit var chromeCustomTabSetup: CustomTabsWarmer

    /** [GlobalErrorDisplayHelper] instance. */
    @Inject
    lateinit var globalErrorDisplayHelper: GlobalErrorDisplayHelper

    /**
     * Backing fields for the four view bindings; they are assigned in onCreateView and read only
     * through the non-null getters below.
     */
    private var _binding: DetailScreenBinding? = null
    private var _bottomLayoutBinding: ProgressFooterBinding? = null
    private var _topImageBinding: ImageOverlayBinding? = null
    private var _calorieInfoBinding: TitleSubtitleBinding? = null

    /**
     * Each getter throws IllegalArgumentException through requireNotNull if used before
     * onCreateView has set its binding.
     */
    private val binding get() = requireNotNull(_binding)
    private val bottomLayoutBinding get() = requireNotNull(_bottomLayoutBinding)
    private val calorieInfoBinding get() = requireNotNull(_calorieInfoBinding)
    private val topImageBinding get() = requireNotNull(_topImageBinding)

    /**
     * The factory lambda runs on first access to viewModel, which is observeViewModel in
     * onViewCreated; a missing DTO or category name in the arguments throws
     * IllegalArgumentException at that moment.
     */
    private val viewModel: CustomisationViewModel by viewModels {
        viewModelFactory.create(
            arguments?.getParcelable(ARG_CUSTOMISATION_DTO)
                ?: throw IllegalArgumentException("CustomisationDto must be provided to this fragment"),
            arguments?.getString(CATEGORY_NAME)
                ?: throw IllegalArgumentException("category name must be provided to this fragment")
        )
    }

    /**
     * Pushes the image container below the status bar by using the system-bar top inset as its top
     * margin while keeping its existing left, right and bottom margins.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.customisationRoot) { _, insets ->
            (binding.descriptionImageContainer.layoutParams as RelativeLayout.LayoutParams).run {
                // For example, a 24px status bar inset gives the container a top margin of 24px,
                // whatever top margin the layout declared.
                setMargins(
                    leftMargin,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    rightMargin,
                    bottomMargin
                )
                // Reassigning layoutParams is what makes the view apply the changed margins on its
                // next layout.
                binding.descriptionImageContainer.layoutParams = this
            }
            // The insets are returned unchanged so child views still receive them.
            insets
        }
    }

    /**
     * An empty description hides the title view instead of leaving blank space; otherwise the text
     * is parsed as HTML in legacy mode so markup is rendered rather than shown literally.
     */
    private fun showDescription(text: String) {
        if (text.isEmpty()) binding.titleText.visibility = View.GONE
        else binding.titleText.run {
            this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            visibility = View.VISIBLE
        }
    }

    /**
     * The image may be null, in which case a null URL is passed to Glide; the signature from
     * ImageSignatureFactory becomes part of Glide's cache key, so a changed signature forces a
     * fresh load instead of reusing a cached bitmap.
     */
    private fun loadImage(image: ProductImage?) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(image?.url)
            .apply(
                RequestOptions.signatureOf(
                    ImageSignatureFactory.create(
                        image
                    )
                )
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(topImageBinding.image)
    }

    private fun setProductName(name: String) {
        binding.footerText.text = name
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * a recreated view registers a fresh set rather than adding to old ones.
     */
    private fun observeViewModel() {
        viewModel.run {
            // Quantity text and the enabled state of both buttons come from the summary, so the
            // quantity limits are decided by the view model.
            optionsSummary.observe(viewLifecycleOwner) {
                binding.optionQuantity.quantityText.text = it.getQuantity().toString()
                binding.optionQuantity.decreaseButton.isEnabled = it.isDecreaseAllowed()
                binding.optionQuantity.increaseButton.isEnabled = it.isIncreaseAllowed()
            }
            // While loading, the loading view is shown and the bottom layout hidden, and the
            // animation plays with an accessible description; when loading ends the animation is
            // cancelled.
            loading.observe(viewLifecycleOwner) {
                binding.customisationLoadingView.isVisible = it
                binding.bottomLayout.isVisible = !it
                if (it) {
                    binding.statusSection.lottieAnimation.contentDescription = getString(ResourceIdsSecondary.loading_message)
                    binding.statusSection.lottieAnimation.playAnimation()
                } else {
                    binding.statusSection.lottieAnimation.cancelAnimation()
                }
            }
            // The shown text always comes from string resources, with the website phrase turned
            // into a link to the website URL resource; the emitted pair only decides visibility.
            calorieAmountWithNoExtras.observe(viewLifecycleOwner) {
                getString(ResourceIdsSecondary.our_website).let { ourWebsite ->
                    val subtitle = getString(ResourceIdsSecondary.customisation_calorie_information, ourWebsite)
                    // The link span is applied to a SpannableString copy of the subtitle, so the
                    // clickable styling is carried into setText.
                    val text = SpannableString(subtitle).apply {
                        applyClickableLink(
                            requireContext(),
                            ourWebsite,
                            subtitle,
                            ResourceIdsSecondary.our_website_url,
                            false,
                            ColorIds.link_text
                        )
                    }
                    calorieInfoBinding.calorieInformationTextView.apply {
                        setText(text)
                        // LinkMovementMethod is needed for the clickable span to react to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        isGone = it.first == null
                    }
                    // A null first value hides this note, as does a second value of true; only a
                    // non-null first with a false second shows it.
                    calorieInfoBinding.calorieInformationWithExtrasTextView.isGone = it.first == null || it.second
                }
            }
            // A network failure shows a dialog whose only button, OK, dismisses it and leaves the
            // screen as it is.
            networkError.observe(viewLifecycleOwner, EventObserver {
                AlertDialog.Builder(requireActivity())
                    .setTitle(requireActivity().getString(ResourceIdsSecondary.network_error_title))
                    .setMessage(requireActivity().getString(ResourceIdsSecondary.network_error_message))
                    .setPositiveButton(ErrorCodes.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
            })
            error.observe(viewLifecycleOwner, EventObserver {
                // The safe call means nothing is shown if no error helper is found in the child
                // fragment manager; onCreate attaches one there for this lookup.
                CrashReporter.find(childFragmentManager)?.showError(it)
            })
            costaError.observe(
                viewLifecycleOwner,
                EventObserver { globalErrorDisplayHelper.displayError(requireContext(), it) }
            )
            // A successful add returns RESULT_OK with an empty Intent to the caller and closes the
            // hosting activity.
            success.observe(
                viewLifecycleOwner,
                EventObserver {
                    requireActivity().run {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            )
            buttonLabelRes.observe(viewLifecycleOwner) {
                bottomLayoutBinding.actionButton.setTextEnabled(it)
            }
            buttonState.observe(viewLifecycleOwner) {
                bottomLayoutBinding.actionButton.setState(it)
            }
            hasSucceeded.observe(viewLifecycleOwner) {
                bottomLayoutBinding.priceFooter.isVisible = it
            }
            // The retry footer's button reloads the customisation through onRetryClicked, wired in
            // onViewCreated.
            hasFailed.observe(viewLifecycleOwner) {
                bottomLayoutBinding.priceRetryFooter.root.isVisible = it
            }
            // The total is passed unchanged into the price_format resource, which decides how it
            // is displayed.
            priceTotal.observe(viewLifecycleOwner) {
                bottomLayoutBinding.secondaryText.text =
                    requireActivity().getString(ResourceIdsSecondary.price_format, it)
            }
            // If the total has a fraction, toInt drops it, so 245.9 is shown as 245.
            totalCalories.observe(viewLifecycleOwner) {
                it?.run {
                    bottomLayoutBinding.productCaloriesTextView.text =
                        requireActivity().getString(ResourceIdsSecondary.calories_format, this.toInt())
                }
                // Visibility is set outside the null check so a null total hides any text left
                // over from an earlier value.
                bottomLayoutBinding.productCaloriesTextView.isGone = it == null
            }
            // Each emission rebuilds the full option list together with the current selections.
            productWithOptions.observe(viewLifecycleOwner) {
                bindOptions(
                    it.product,
                    it.configurableSelectedOptions,
                    it.extraSingleSelectedOptions,
                    it.extraMultipleOptions
                )
            }
            productAvailable.observe(viewLifecycleOwner) {
                updateAvailability(it)
            }
            // Product changes refresh the header image, the footer name and the HTML description.
            product.observe(viewLifecycleOwner) {
                loadImage(it.image)
                setProductName(it.productName)
                showDescription(it.description)
            }
        }
    }

    /**
     * Options are added in a fixed order: configurable options, then single extras, then multiple
     * extras. Each control reports a choice back through viewModel.selectOption.
     */
    private fun bindOptions(
        product: Product,
        configurableOptions: Map<ConfigurableOption, ConfigurableOptionValue>,
        extraSingleOptions: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleOptions: Map<ExtraMultipleOption, Set<ExtraOptionValue>>
    ) {
        // Clearing the container first stops repeated emissions from stacking duplicate option
        // views.
        binding.optionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        // One full-width, wrap-content LayoutParams instance is shared by all three add calls.
        val layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        optionsLayoutFactory.addOptions(
            options = product.configurableOptions,
            selectedOptions = configurableOptions,
            inflater = inflater,
            layoutParams = layoutParams,
            viewGroup = binding.optionsContainer
        ) { option, optionValue ->
            viewModel.selectOption(option, optionValue)
        }
        optionsLayoutFactory.addOptions(
            options = product.extraSingleOptions,
            selectedOptions = extraSingleOptions,
            inflater = inflater,
            layoutParams = layoutParams,
            viewGroup = binding.optionsContainer
        ) { option, optionValue ->
            viewModel.selectOption(option, optionValue)
        }
        optionsLayoutFactory.addMultiOptions(
            options = product.extraMultipleOptions,
            selectedOptions = extraMultipleOptions,
            inflater = inflater,
            layoutParams = layoutParams,
            viewGroup = binding.optionsContainer
        ) { option, optionValue ->
            viewModel.selectOption(option, optionValue)
        }
    }

    /**
     * Always shows the bottom layout and schedules the footer margin fix. When the product is
     * unavailable it shows the out-of-stock badge, the image veil and the header section, and
     * hides the quantity and calorie sections; available reverses each of these.
     */
    private fun updateAvailability(available: Boolean) {
        postMarginAdjustment()
        binding.bottomLayout.isVisible = true
        topImageBinding.outOfStockBadgeIncluded.root.isGone = available
        topImageBinding.itemNotAvailableImageVeil.isGone = available
        bottomLayoutBinding.headerSection.root.isGone = available
        binding.optionQuantity.root.isVisible = available
        binding.calorieInformationLayout.root.isVisible = available
    }

    private fun postMarginAdjustment() {
        // Posting defers the calculation until after the pending layout pass, because the image
        // container reports a height of zero until it has been laid out.
        binding.descriptionImageContainer.post { adjustScrollMargins() }
    }

    /**
     * Reveals the scroll view and offsets the footer so it starts just below the image container:
     * a 600px container with a 24px top margin gives the footer a 624px top margin.
     */
    private fun adjustScrollMargins() {
        binding.customisationScrollView.isVisible = true
        (binding.footerLayout.layoutParams as FrameLayout.LayoutParams).run {
            setMargins(
                leftMargin,
                binding.descriptionImageContainer.height + binding.descriptionImageContainer.marginTop,
                rightMargin,
                bottomMargin
            )
            // Reassigning layoutParams applies the new top margin on the next layout.
            binding.footerLayout.layoutParams = this
        }
    }

    /** Invoked when add to bag button is clicked. */
    private fun onAddToBagClicked(view: View) {
        viewModel.addToCart()
    }

    /** Invoked when increase quantity button is clicked. */
    private fun onIncreaseClicked(view: View) {
        viewModel.increaseQuantity()
    }

    /** Invoked when decrease quantity button is clicked. */
    private fun onDecreaseClicked(view: View) {
        viewModel.decreaseQuantity()
    }

    /** Invoked when retry button is clicked. */
    private fun onRetryClicked(view: View) {
        // Retry reloads the whole customisation through the view model.
        viewModel.loadCustomisation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate places the error helper in the child fragment manager before the
        // error observer ever looks it up.
        CrashReporter.attach(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailScreenBinding.inflate(inflater, container, false)
        // These three bindings are bound to the same root as the main binding, so the views they
        // reference must exist inside the inflated detail screen layout.
        _topImageBinding = ImageOverlayBinding.bind(binding.root)
        _bottomLayoutBinding = ProgressFooterBinding.bind(binding.root)
        _calorieInfoBinding = TitleSubtitleBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinds the custom tabs connection made in onViewCreated, keeping bind and unbind paired
        // for each view lifetime.
        chromeCustomTabSetup.unbind(requireContext())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds and pre-warms the website URL that the calorie note links to.
        chromeCustomTabSetup.apply {
            bind(requireContext())
            warmUp(setOf(getString(ResourceIdsSecondary.our_website_url)))
        }

        setupInsets()
        // Click handlers only forward to the view model; the add, increase and decrease results
        // arrive back through the observers.
        bottomLayoutBinding.actionButton.setOnClickListener { onAddToBagClicked(it) }
        binding.optionQuantity.increaseButton.setOnClickListener { onIncreaseClicked(it) }
        binding.optionQuantity.decreaseButton.setOnClickListener { onDecreaseClicked(it) }
        bottomLayoutBinding.priceRetryFooter.retryButton.setOnClickListener { onRetryClicked(it) }

        // Observing last means every view and listener already exists when the first values are
        // delivered.
        observeViewModel()
    }
}
