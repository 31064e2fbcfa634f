package formatting

/**
 * Turns a list's string form into the commerce service's list value: "[1, 3]" becomes "1,3" (no
 * brackets, no whitespace).
 */
fun formatListString(listString: String): String =
    listString.removePrefix("[").removeSuffix("]").filterNot { it.isWhitespace() }
