/*
 * Holds an HTTP response's status, headers and a body that is either a streaming source or
 * in-memory bytes, put together by the nested Builder. The builder allows the body to be set only
 * once. Build passes both body fields to the private constructor, and the body getter prefers the
 * source over the bytes.
 */
package net.jalvovia

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class HttpResponse private constructor(
    val statusCode: Int,
    val headers: List<HttpHeader>,
    private val bodySource: BufferedSource?,
    private val bodyString: ByteString?,
) {
    // Falls back to wrapping the in-memory body when no source was given.
    val body: BufferedSource?
        get() = bodySource ?: bodyString?.let { Buffer().write(it) }

    class Builder(private val statusCode: Int) {
        private val headers: MutableList<HttpHeader> = mutableListOf()
        private var bodySource: BufferedSource? = null
        private var bodyString: ByteString? = null
        /**
         * True as soon as either body field holds a value.
         */
        private val hasBody: Boolean
            get() = bodySource != null || bodyString != null

        fun addHeaders(headers: List<HttpHeader>): Builder {
            this.headers.addAll(headers)
            return this
        }

        fun setBodySource(bodySource: BufferedSource): Builder {
            // Because hasBody checks both fields, a second call fails here with an
            // IllegalStateException carrying this message.
            check(!hasBody) { "body() can only be called once" }
            this.bodySource = bodySource
            return this
        }

        fun build(): HttpResponse {
            return HttpResponse(statusCode, headers, bodySource, bodyString)
        }
    }
}
