/*
 * Wraps a string to test whether it has at least one non-whitespace character; empty and
 * all-whitespace strings fail.
 */
package app.validation

@JvmInline
value class TextChecks(val name: String) {
    /**
     * Utility function to return true if this is not just space, not just new line, not just empty, it has something!
     */
    fun isNotBlank(): Boolean {
        // rule out the following case - " "
        return !name.isBlank()
    }
}
