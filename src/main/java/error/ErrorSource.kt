/*
 * Lists the origins an error may come from, with UNKNOWN as fallback.
 */
package error

enum class ErrorSource {
    GENERIC_API,
    DATA_CASH,
    WEB_VIEW,
    UNKNOWN
}
