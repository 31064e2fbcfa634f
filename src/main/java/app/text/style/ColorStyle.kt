/*
 * Foreground style backed by a single solid color. It has no brush, takes its alpha from the
 * color, and uses the color alone for equality and hashing.
 */
package app.text.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * TextForegroundStyle in case a color is provided
 */
internal class ColorStyle(
    override val color: Color
) : TextForegroundStyle {
    init {
        // Construction throws IllegalArgumentException for Color.Unspecified, so an instance
        // always holds a concrete color.
        require(color != Color.Unspecified) {
            "ColorStyle value must be specified, " +
                    "use TextForegroundStyle.Unspecified instead."
        }
    }

    override val brush: Brush?
        get() = null

    override val alpha: Float
        get() = color.alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=$color)"
    }
}
