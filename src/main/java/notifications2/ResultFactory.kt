/*
 * Declares a single factory method that returns a ScanOptions.
 */
package notifications2

import app.dashboard.ScanOptions

interface ResultFactory {
    fun create(): ScanOptions
}
