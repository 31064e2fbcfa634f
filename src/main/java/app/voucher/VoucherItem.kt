/*
 * A voucher identified by an integer id, with its opt-in flag.
 */
package app.voucher

interface VoucherItem {
    val id: Int
    val isOptedIn: Boolean
}
