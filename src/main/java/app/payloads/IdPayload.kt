/*
 * Payload carrying only an optional id and no other data.
 */
package app.payloads

class IdPayload(override val id: String?) : IdentifiablePayload
