package app.util

/** A multiple option's selected ids ("[1, 2]") as the cart's option value id: no whitespace. */
fun String.toOptionValueId(): String = filterNot { it.isWhitespace() }
