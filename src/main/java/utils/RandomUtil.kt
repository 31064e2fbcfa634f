/*
 * Random helpers built on one lazily created java.util.Random.
 */
package utils

import java.util.Random
import kotlin.math.abs

class RandomUtil {

    private val random by lazy { Random() }

    /**
     * The result lies in [0, max+1).
     */
    fun nextDoubleUpTo(max: Int) = random.nextDouble() * (max + 1)

    // Resamples until the value lies strictly between -1 and 1
    fun nextBoundedGaussian(): Double {
        // Dividing by 3 puts about 99.7% of samples inside (-1, 1), so the recursion rarely goes
        // deep.
        val num = random.nextGaussian() / 3
        return if (num > -1 && num < 1) num else nextBoundedGaussian()
    }

    fun nextIntInRange(min: Int, max: Int, gaussian: Boolean = false) =
        nextIntUpTo(max - min, gaussian) + min

    /**
     * In Gaussian mode, small values are the most likely. With max = 9, a magnitude in [0, 1)
     * times 10 gives 0..9. Uniform mode also gives 0..max and needs max ≥ 0.
     */
    fun nextIntUpTo(max: Int, gaussian: Boolean): Int {
        return if (gaussian) {
            (abs(nextBoundedGaussian()) * (max + 1)).toInt()
        } else {
            random.nextInt(max + 1)
        }
    }

    fun nextSign() = if (random.nextBoolean()) 1 else -1

}
