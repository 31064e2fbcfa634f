/*
 * A Throwable for a failed Google Pay payment request that carries an optional status code, with
 * equality and hashing based only on that code.
 */
package app.gpay2

class GPayRequestPaymentFailure(private val statusCode: Int?) :
    Throwable(message = "GPay Request Payment Failure, statusCode=$statusCode") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GPayRequestPaymentFailure) return false

        // Two failures with null codes are equal.
        if (statusCode != other.statusCode) return false

        return true
    }

    override fun hashCode(): Int {
        return statusCode.hashCode()
    }

    override fun toString(): String {
        return "GPayRequestPaymentFailureException(statusCode=$statusCode)"
    }
}
