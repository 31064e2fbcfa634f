/*
 * Signals that a selection holds more rewards than are allowed.
 */
package uk.co.renmerex.offersmodule.offers

internal class TooManyRewardsSelectedException : Exception()
