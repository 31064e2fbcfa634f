/*
 * Map payload that is identifiable but always reports a null id.
 */
package app.payloads

class MapPayload(val payload: Map<String, Any>?) : IdentifiablePayload {

    override val id: String? = null
}
