/*
 * Wraps an Int as a typed input mode; the private constructor means only Touch (1) and Keyboard
 * (2) can exist.
 */
package inputmode

@JvmInline
internal value class InputMode private constructor(val value: Int) {
    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }

    override fun toString() = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }
}
