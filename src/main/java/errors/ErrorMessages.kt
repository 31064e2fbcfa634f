/*
 * Gives every exception a non-null report text, even one thrown without a message.
 */
package errors

/**
 * The short error text the game screen reports with a retry tap: the exception's message, or its
 * class name when it has none.
 */
object ErrorMessages {
    fun fromException(exception: Exception): String =
        exception.message ?: exception.javaClass.simpleName
}
