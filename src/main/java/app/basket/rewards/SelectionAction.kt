/*
 * Reason passed with invalid-voucher errors: Keep for inactivity, Clear otherwise.
 */
package app.basket.rewards

sealed interface SelectionAction {
    object Keep : SelectionAction
    object Clear : SelectionAction
}
