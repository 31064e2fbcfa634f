/*
 * Identifiable payload carrying a throwable, with its id always null.
 */
package app.payloads

class ThrowablePayload(val cause: Throwable) : IdentifiablePayload {

    override val id: String? = null
}
