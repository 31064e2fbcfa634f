/*
 * Stores whether Google Pay is the default payment method as a SharedPreferences boolean behind a
 * setter and a getter.
 */
package app.di.prefs

import android.content.SharedPreferences
import javax.inject.Inject

class GpayDefaultStore @Inject constructor(private val sharedPreferences: SharedPreferences) : GpayDefaultPaymentStore {

    override fun setGpayDefaultPaymentMethod(value: Boolean) {
        // Uses the raw editor with apply, so the next read sees the value at once while the disk
        // write is asynchronous.
        sharedPreferences.edit().putBoolean(IS_GPAY_DEFAULT_PAYMENT_METHOD_KEY, value).apply()
    }

    override fun isGpayDefaultPaymentMethod(): Boolean {
        // Defaults to true until a value is stored.
        return sharedPreferences.getBoolean(IS_GPAY_DEFAULT_PAYMENT_METHOD_KEY, true)
    }

    private companion object {
        private const val IS_GPAY_DEFAULT_PAYMENT_METHOD_KEY = "IS_GPAY_DEFAULT_PAYMENT_METHOD"
    }
}
