/*
 * matches() needs the entire input to fit, so an empty string or a trailing space fails.
 */
package app.validation

import android.util.Patterns

/**
 * The email check of the sign-in, forgot-password, register and change-email forms: the whole
 * text must be one address (Android's address pattern).
 */
object EmailValidator {

    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
