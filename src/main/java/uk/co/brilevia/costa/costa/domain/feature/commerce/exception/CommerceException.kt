/*
 * Exception carrying a CartError, with the error's description as its message.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.exception

import app.commerce.error.CartError

class CommerceException(val error: CartError) : Exception(error.getDescription())
