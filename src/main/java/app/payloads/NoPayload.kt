/*
 * Singleton payload for events that carry no data at all.
 */
package app.payloads

object NoPayload : Payload
