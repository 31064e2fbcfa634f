/*
 * Payload type that exposes an id, which may be null.
 */
package app.payloads

interface IdentifiablePayload : PayloadEvent {

    val id: String?
}
