/*
 * Payload carrying an optional id and a map that may be null.
 */
package app.payloads

class IdMapPayload(override val id: String?, val payload: Map<String, Any>?) : IdentifiablePayload
