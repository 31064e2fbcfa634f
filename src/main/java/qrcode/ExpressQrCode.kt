package qrcode

/**
 * A code read from an express machine's (or a delivery's) QR code: the signed token (a JWT) that
 * the points service takes. The token is its id: one unique work per code (BelnoVioCodeWorkEnqueuer).
 */
data class ExpressQrCode(val id: String)
