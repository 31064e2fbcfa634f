/*
 * Linear blend: fraction 0 gives start, 1 gives stop.
 */
package interpolation

fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (1 - fraction) * start + fraction * stop
