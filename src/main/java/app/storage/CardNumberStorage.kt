package app.storage

/**
 * Where the signed-in member's loyalty card number is kept; "" when there is none.
 */
interface CardNumberStorage {
    fun getCardNumber(): String
}
