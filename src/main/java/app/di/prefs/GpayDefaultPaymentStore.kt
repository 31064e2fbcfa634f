/*
 * The setter stores the choice, and the getter returns the last value stored.
 */
package app.di.prefs

/** Whether Google Pay is the user's default payment method (kept on the device). */
interface GpayDefaultPaymentStore {
    fun setGpayDefaultPaymentMethod(value: Boolean)
    fun isGpayDefaultPaymentMethod(): Boolean
}
