/*
 * Holds one HTTP header as a name and value pair, compared by both fields.
 */
package net.jalvovia

data class HttpHeader(
    val name: String,
    val value: String,
)
