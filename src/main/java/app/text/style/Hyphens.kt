/*
 * Wraps an Int code for the hyphenation mode, with two named values; toString maps any other code
 * to "Invalid".
 */
package app.text.style

/**
 * Specify the use of hyphen.
 */
inline class Hyphens private constructor(internal val value: Int) {
    companion object {
        val None = Hyphens(1)

        val Auto = Hyphens(2)
    }

    override fun toString(): String {
        return when (value) {
            None.value -> "Hyphens.None"
            Auto.value -> "Hyphens.Auto"
            else -> "Invalid"
        }
    }
}
