/*
 * Payload carrying an optional id and a non-null map of values.
 */
package app.payloads

class CheckedIdMapPayload(override val id: String?, val payload: Map<String, Any>) :
    IdentifiablePayload
