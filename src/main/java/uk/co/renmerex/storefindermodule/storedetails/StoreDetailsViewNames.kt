/*
 * Read-only extension properties that rename the views of the store details layout's generated
 * bindings to the names the screen uses. Each getter returns the binding's own field on every read
 * and stores nothing, so a view is only as current as the binding it is read from. Callers use
 * only these names, so a change to the layout's field names needs edits here alone.
 */
package uk.co.renmerex.storefindermodule.storedetails

import app.sections.FooterBinding
import app.ui.binding2.MapFrameBinding
import app.ui.binding2.SummaryLayoutBinding

// The store details' views under the names the screen reads them by; SummaryLayoutBinding holds
// them under others.

internal val SummaryLayoutBinding.storeDetailsMapView get() = mapSection
/**
 * The map is read from MapFrameBinding, a separate binding from the summary layout.
 */
internal val MapFrameBinding.costaMapView get() = mapView
internal val FooterBinding.titleTextView get() = title
internal val SummaryLayoutBinding.directionToStoreButton get() = actionButton
internal val SummaryLayoutBinding.orderHereButton get() = secondButton
internal val SummaryLayoutBinding.storeAddressFirstLineTextView get() = timeText
internal val SummaryLayoutBinding.storeAddressSecondLineTextView get() = statusText
internal val SummaryLayoutBinding.storeAddressThirdLineTextView get() = addressText
internal val SummaryLayoutBinding.storeCityTextView get() = phoneText
internal val SummaryLayoutBinding.storePostcodeLineTextView get() = nameText
/**
 * Seven getters follow, one per weekday from Monday to Sunday, each on the summary binding.
 */
internal val SummaryLayoutBinding.mondayTimesTextView get() = infoText
internal val SummaryLayoutBinding.tuesdayTimesTextView get() = legalText
internal val SummaryLayoutBinding.wednesdayTimesTextView get() = copyrightText
internal val SummaryLayoutBinding.thursdayTimesTextView get() = cancelButton
internal val SummaryLayoutBinding.fridayTimesTextView get() = priceText
internal val SummaryLayoutBinding.saturdayTimesTextView get() = dateText
internal val SummaryLayoutBinding.sundayTimesTextView get() = emailText
internal val SummaryLayoutBinding.facilitiesTitleTextView get() = subtitleText
internal val SummaryLayoutBinding.facilitiesTextView get() = titleText
