/*
 * Sealed family of typed errors, where each subclass fixes its own description text and carries a
 * code given by the caller. The description also becomes the Exception message. Equality needs the
 * same runtime class plus the same code and description, and hashCode combines the same two
 * strings. So two instances of one subclass with one code are equal.
 */
package uk.co.brilevia.costa.costa.data.express.api.exception

sealed class ExpressException(
  val code: String,
  val description: String
) : Exception(description) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ExpressException

    if (code != other.code) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + description.hashCode()
    return result
  }

  /**
   * Both code and message go into the description, so HttpException("404", "x") has the
   * description "HTTP Exception: code=404, message=x". It is not equal to one built with another
   * message.
   */
  class HttpException(code: String, message: String) : ExpressException(
      code = code,
      description = "HTTP Exception: code=$code, message=$message",
  )

  class TamperedQRCodeException(code: String) : ExpressException(
      code = code,
      description = "Tampered JWT"
  )

  class ExpiredQRCodeException(code: String) : ExpressException(
      code = code,
      description = "Expired QR Code"
  )

  class DuplicatedKeyIDException(code: String) : ExpressException(
      code = code,
      description = "Duplicated Key ID"
  )

  class MissingJWTFieldsException(code: String) : ExpressException(
      code = code,
      description = "Missing required fields in JWT"
  )

  class UnknownQRCodeException(code: String) : ExpressException(
      code = code,
      description = "Key Id not available in DB"
  )

  class BusinessException(code: String) : ExpressException(
      code = code,
      description = "Business errors from Comarch"
  )

  class UnknownErrorException(code: String) : ExpressException(
      code = code,
      description = "Unknown error, code=$code"
  )

  class DuplicatedQRCodeException(code: String) : ExpressException(
    code = code,
    description = "Duplicated QR Code"
  )
}
