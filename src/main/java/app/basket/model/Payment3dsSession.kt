/*
 * Carries one nullable url string for a 3ds payment session.
 */
package app.basket.model

data class Payment3dsSession(val url: String?)
