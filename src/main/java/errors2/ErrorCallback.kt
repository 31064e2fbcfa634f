/*
 * Receives the positive and negative button presses of an error dialog.
 */
package errors2

interface ErrorCallback {

    fun onPositive()

    fun onNegative()
}
