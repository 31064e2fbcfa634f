/*
 * A single shared exception instance with no message or cause.
 */
package uk.co.brilevia.costa.costa.features.addcard

object WorldpayException : Exception()
