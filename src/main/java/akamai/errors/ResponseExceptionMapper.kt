/*
 * Converts a failed Retrofit response into a Throwable by trying three things in turn: an Akamai
 * error body, then the caller's own error body type, then a plain HttpException. The error body is
 * read once as text and both parse attempts use that text. A parse failure is logged and control
 * moves on to the next attempt.
 */
package akamai.errors

import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.squareup.moshi.Moshi as JsonParser
import logging.Logger
import javax.inject.Inject
import retrofit2.Response as ApiResponse
import retrofit2.Response
import uk.co.brilevia.costa.costa.data.akamai.AkamaiErrorResponse
import uk.co.brilevia.costa.costa.data.akamai.AkamaiExceptionMapper
import uk.co.renmerex.coremodule.common.exception.HttpException

class ResponseExceptionMapper @Inject constructor(
    private val moshi: JsonParser,
    private val akamaiErrorMapper: AkamaiExceptionMapper
) {

    private val akamaiErrorAdapter = moshi.adapter(AkamaiErrorResponse::class.java)

    @Throws(IOException::class)
    fun <E : Any> toException(
        response: ApiResponse<*>,
        errorClass: Class<E>,
        tryGetApiException: E.() -> Throwable
    ): Throwable {
        // ResponseBody.string() reads the whole stream and can do so only once, so every later
        // step must use this local copy. Its IOException is what the @Throws declares.
        val errorBody = response.errorBody()?.string()

        // isNullOrEmpty handles a missing body and isBlank handles whitespace only. In both cases
        // nothing can be parsed, so only the status code and message remain.
        if (errorBody.isNullOrEmpty() || errorBody.isBlank()) {
            return HttpException(
                response.code(),
                response.message()
            )
        }

        Logger.d("Response has error with body: $errorBody")

        try {
            val akamaiError = akamaiErrorAdapter.fromJson(errorBody)?.let {
                akamaiErrorMapper.map(it)
            }

            // A null result, either from a JSON literal null or from the mapper, falls through to
            // the caller-type attempt rather than returning.
            if (akamaiError != null) return akamaiError

        } catch (e: JsonDataException) {
            // This is not an Akamai error
            Logger.w(
                throwable = e,
                msg = "Response does not have an Akamai error body"
            )
        } catch (e: IOException) {
            Logger.w(
                throwable = e,
                msg = "Response has malformed JSON"
            )
        }

        try {
            // If fromJson yields null, the let is skipped and the method ends with the generic
            // HttpException below.
            moshi.adapter(errorClass).fromJson(errorBody)?.let {
                return tryGetApiException(it)
            }
        } catch (e: JsonDataException) {
            // This is not an expected error response body
            Logger.w(
                throwable = e,
                msg = "Response is not of an expected error body"
            )
        } catch (e: IOException) {
            Logger.w(
                throwable = e,
                msg = "Response has malformed JSON"
            )
        }

        return HttpException(
            response.code(),
            response.message()
        )
    }
}
