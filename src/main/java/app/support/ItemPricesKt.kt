/*
 * Derives line totals from a customisation payload by scaling calories and price by the event
 * quantity, and builds an add-to-cart analytics event.
 */
package app.support

import analytics3.AnalyticsEvent
import app.customisation.CustomisationPayload

/**
 * Null calories stay null rather than becoming zero.
 */
fun CustomisationPayload.totalCalories() = calorieAmount?.times(quantityEvent.getQuantity().toBigDecimal())

fun CustomisationPayload.totalPrice() = calculatedPrice.multiply(quantityEvent.getQuantity().toBigDecimal())

fun CustomisationPayload.addToCart(categoryName: String) = AnalyticsEvent.AddToCart(categoryName, productName)
