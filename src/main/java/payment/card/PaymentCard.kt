/*
 * Holds an optional card number, expiry date and CVC. The constructor is private, so cards come
 * only from Builder, whose setters chain; build() accepts unset fields as null.
 */
package payment.card

class PaymentCard private constructor(
        val pan: String?,
        val expiryDate: PaymentCard.ExpiryDate?,
        val cvc: String?
) {
    class ExpiryDate(expiryDate: String) {
        private val expectedLength = 4
        private val separator = "/"
        val month: Int
        val year: Int

        /**
         * Trims the input, strips every slash, then requires exactly four characters that parse as
         * an integer, so "12/25" gives month 12 and year 2025.
         */
        init {
            val cardNumWithoutSlash = expiryDate.trim().replace(separator, "")
            val isCardNumNumeric = isNumeric(cardNumWithoutSlash)
            if (cardNumWithoutSlash.length != expectedLength || !isCardNumNumeric) {
                throw IllegalArgumentException("expecting expiry date in format MM/YY or MMYY " +
                        "but found $expiryDate")
            }
            // Two-digit years are read as 20YY
            month = cardNumWithoutSlash.take(2).toInt()
            year = 2000 + cardNumWithoutSlash.substring(2).toInt()
        }

        /**
         * Relies on toInt throwing NumberFormatException for non-numeric input.
         */
        private fun isNumeric(s: String) = try {
            s.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    data class Builder(private var pan: String? = null,
                       private var expiryDate: PaymentCard.ExpiryDate? = null,
                       private var cvc: String? = null) {
        fun build() = PaymentCard(pan, expiryDate, cvc)
        fun setCvc(cvc: String) = this.apply { this.cvc = cvc }
        /**
         * Parses at once, so a malformed date throws IllegalArgumentException here rather than in
         * build().
         */
        fun setExpiryDate(expiryDate: String) = this.apply { this.expiryDate = PaymentCard.ExpiryDate(expiryDate) }
        fun setPan(pan: String) = this.apply { this.pan = pan }
    }
}
