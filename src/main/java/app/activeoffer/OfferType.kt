/*
 * Two sources only, so a when over it needs no else.
 */
package app.activeoffer

/** Where an active offer comes from. */
enum class OfferType {
    VOUCHER,
    PROMOTION,
}
