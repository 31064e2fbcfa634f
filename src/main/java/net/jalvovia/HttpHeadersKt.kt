/*
 * Returns the value of the first header whose name matches ignoring case, or null.
 */
package net.jalvovia

fun List<HttpHeader>.findHeaderValue(name: String): String? {
    return find { it.name.equals(name, ignoreCase = true) }?.value
}
