package extensions

/**
 * The text of a JSON value read as a string, without the whitespace around it
 * (SelectedOptionsTypeAdapter parses it as a number or as an array of numbers).
 */
fun String.normalize(): String = trim()
