/*
 * Lists the two HTTP methods a request here can use.
 */
package net.jalvovia

enum class HttpMethod {
    Get,
    Post,
}
