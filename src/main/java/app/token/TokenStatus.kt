/*
 * Enumerates three token states: invalid, missing from storage, or expired.
 */
package app.token

enum class TokenStatus {
    INVALID_TOKEN_STATE,
    NO_TOKEN_IN_STORAGE,
    TOKEN_EXPIRED
}
