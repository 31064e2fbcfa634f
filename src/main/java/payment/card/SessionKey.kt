/*
 * Two keys, CVC and CARD, marked Serializable for Java serialization.
 */
package payment.card

import java.io.Serializable

enum class SessionKey : Serializable {
    CVC, CARD
}
