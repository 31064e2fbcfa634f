/*
 * Models cart failures as an open base holding a private description, with nested subclasses
 * naming each failure kind. Most subclasses take a description from the caller.
 * CartNotCreatedError and LocationBlockedError are singletons with fixed text, and
 * UnknownCartError builds its text from an optional code and message. The predicates in
 * CommerceErrors classify these by runtime subclass, read from a CommerceException's error, so the
 * description text never changes how an error is classified.
 */
package app.commerce.error

open class CartError(private val description: String) {

    /**
     * This is the only public read of the description, since the constructor property is private.
     */
    fun getDescription(): String {
        return description
    }

    class CartErrorWithMessage(description: String) : CartError(description = description)

    object CartNotCreatedError : CartError(description = "Cart not created")

    // to be interpreted as a standard error
    class PopupCartError(description: String) : CartError(description = description)

    class StandardCartError(description: String) : CartError(description = description)

    class GeneralCartError(description: String) : CartError(description = description)

    // to be interpreted as a standard error
    class GenericCartError(description: String) : CartError(description = description)

    class ValidationCartError(description: String) : CartError(description = description)

    class RequestCartError(description: String) : CartError(description = description)

    class ServiceCartError(description: String) : CartError(description = description)

    class StateCartError(description: String) : CartError(description = description)

    class ConflictCartError(description: String) : CartError(description = description)

    class MissingItemsError(description: String) : CartError(description = description)

    class LimitCartError(description: String) : CartError(description = description)

    /**
     * Null parts are written into the text as "null": code null with message "x" gives "Unknown
     * error, code=null, message=x".
     */
    class UnknownCartError(private val code: Int?, private val message: String?) :
        CartError(description = "Unknown error, code=$code, message=$message")

    object LocationBlockedError : CartError(description = "ACK002 - Location blocked")

    // The checkout's 3-D Secure failures (BasketCheckoutViewModel.onPayment3dsError).
    class DataCashError(description: String) : CartError(description = description)

    class GenericError(description: String) : CartError(description = description)
}
