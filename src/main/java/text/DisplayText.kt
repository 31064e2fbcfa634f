package text

/**
 * A stored name as the screen shows it: trimmed, its first letter in title case.
 */
fun String.toDisplayName(): String = trim().replaceFirstChar { it.titlecase() }

/**
 * This text after the given prefix.
 */
fun String.withPrefix(prefix: String): String = prefix + this
