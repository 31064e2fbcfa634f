/*
 * A Throwable carrying two Int values from ErrorStrings, used as a popup title and description,
 * which default to the generic pair; it sets no message or cause.
 */
package offers.error

import app.resources.ErrorStrings

class ErrorPopupThrowable(
    val title: Int = ErrorStrings.genericTitle,
    val description: Int = ErrorStrings.genericDescription
) : Throwable() {
    /**
     * Compares only title and description, so two instances thrown from different places are equal
     * despite different stack traces.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPopupThrowable) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorPopupThrowable(title=$title, description=$description)"
    }
}
