/*
 * Declared as an operator, so callers write getOriginApp() to get the market.
 */
package app.origin

/** Which market's app this is; the screens that differ by market ask it. */
interface GetOriginApp {

    operator fun invoke(): Market
}
