/*
 * Enumerates voucher lifecycle states; only EXPIRED counts as expired.
 */
package app.obnotia

enum class VoucherStatus {
  ISSUED,
  USED,
  EXPIRED,
  CANCELLED,
  GIFTING_ONLY,
  UNKNOWN;

  val isExpired: Boolean
    get() = this == EXPIRED
}
