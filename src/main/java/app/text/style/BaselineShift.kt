package app.text.style

/**
 * Specifies the baseline shift fraction of the text relative to the baseline. Positive values
 * shift the text upwards (superscript) and negative values shift the text downwards (subscript).
 *
 * [None] is no shift. [Superscript] and [Subscript] are built-in shifts.
 */
inline class BaselineShift internal constructor(val multiplier: Float) {

    companion object {

        /**
         * None keeps text on the baseline; Superscript and Subscript shift by equal amounts in
         * opposite directions.
         */
        val None = BaselineShift(0.0f)

        val Superscript = BaselineShift(0.5f)

        val Subscript = BaselineShift(-0.5f)
    }
}
