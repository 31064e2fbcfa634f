/*
 * Wraps a string-to-string map as its own configuration type.
 */
package app.config.values

@JvmInline
value class GamesInContentful(val value: Map<String, String>)
