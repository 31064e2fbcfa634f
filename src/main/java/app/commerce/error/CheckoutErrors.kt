/*
 * Three Throwable extensions: requiresCartMigration and isCartErrorK both end in isStateCartError,
 * while isMissedTimeSlotError is false for anything but a CommerceException whose error is a
 * ValidationCartError.
 */
package app.commerce.error

import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException

/**
 * The checkout's reading of the commerce service's errors (PlaceOrderSideEffect,
 * GetSecurePaymentChallengeUrlSideEffect). The tree names no codes for them: a cart in a state the
 * order can't be placed from (1025) asks for the cart to be migrated, and a pre-order time slot the
 * service refuses is a validation error (1012).
 */
fun Throwable.requiresCartMigration(): Boolean = isStateCartError()

fun Throwable.isCartErrorK(): Boolean = requiresCartMigration()

fun Throwable.isMissedTimeSlotError(): Boolean = (this as? CommerceException)?.error is CartError.ValidationCartError
