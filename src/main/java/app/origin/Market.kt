/*
 * RegionProvider, the GetOriginApp implementation here, answers UK on every call.
 */
package app.origin

/** The markets the app is built for: the UK, and the others (CEX). */
enum class Market {
    UK,
    CEX
}
