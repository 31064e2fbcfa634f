/*
 * Wraps a single string as its own configuration type.
 */
package app.config.values

@JvmInline
value class AllowedCardNetworks(val value: String)
