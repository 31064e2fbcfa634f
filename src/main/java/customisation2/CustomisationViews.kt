/*
 * Extension getters give each generic binding's fields a customisation-screen name, grouped by
 * binding. Each getter returns the field on every access, so renaming a layout view means changing
 * only the right-hand side here.
 */
package customisation2

import app.ui.binding3.DetailScreenBinding
import app.ui.binding3.GuidelineBinding
import app.ui.binding3.ImageOverlayBinding
import app.ui.binding3.ProgressButtonContainerBinding
import app.ui.binding3.ProgressFooterBinding
import app.ui.binding3.TitleSubtitleBinding

// The customisation screen's views (layout detail_screen) under the names CustomisationFragment reads
// them by: its bindings name them after their place in the layout.

internal val DetailScreenBinding.customisationRoot get() = detailLayout
internal val DetailScreenBinding.descriptionImageContainer get() = headerContainer
internal val DetailScreenBinding.customisationLoadingView get() = mediaContainer
internal val DetailScreenBinding.bottomLayout get() = tabsLayout
internal val DetailScreenBinding.optionsContainer get() = bodyLayout
internal val DetailScreenBinding.optionQuantity get() = actionSection
internal val DetailScreenBinding.calorieInformationLayout get() = headerSection
internal val DetailScreenBinding.customisationScrollView get() = scrollView

/**
 * The quantity stepper: the label shows the quantity, the first button lowers it and the second
 * raises it.
 */
internal val GuidelineBinding.quantityText get() = labelView
internal val GuidelineBinding.decreaseButton get() = firstButton
internal val GuidelineBinding.increaseButton get() = secondButton


/**
 * The out-of-stock overlay: the badge card, and the shade laid over an unavailable item's image.
 */
internal val ImageOverlayBinding.outOfStockBadgeIncluded get() = itemCard
internal val ImageOverlayBinding.itemNotAvailableImageVeil get() = shade

/**
 * The price footer, its retry state and its calorie line all come from one footer binding.
 */
internal val ProgressFooterBinding.priceFooter get() = contentLayout
internal val ProgressFooterBinding.priceRetryFooter get() = footerSection
internal val ProgressFooterBinding.productCaloriesTextView get() = primaryText
/**
 * The retry button's binding: its root and its progress button.
 */
internal val ProgressButtonContainerBinding.root get() = rootView
internal val ProgressButtonContainerBinding.retryButton get() = progressButton

/**
 * The two calorie lines: the plain one and the one that includes extras.
 */
internal val TitleSubtitleBinding.calorieInformationTextView get() = titleText
internal val TitleSubtitleBinding.calorieInformationWithExtrasTextView get() = subtitleText
