/*
 * Lists the rules that PasswordValidator.evaluate reports, one map key each.
 */
package app.validation

enum class PasswordRule {
    MIN_1_SPL_CHAR,
    MIN_1_UPPER_CASE,
    MIN_1_LOWER_CASE,
    MIN_1_NUMBER,
    MIN_LENGTH
}
