/*
 * Copies four edge coordinates out of a Rect so that later changes to that Rect don't reach it. It
 * hands back a fresh Rect on demand. Equality and hash codes use all four edges.
 */
package window.bounds

import android.graphics.Rect

/**
 * Immutable version of [android.graphics.Rect] class
 */
public class WindowBounds(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) {

    public constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    /**
     * Builds a new Rect on each call, so a caller that mutates the result leaves these bounds
     * unchanged.
     */
    public fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match and returns false for null.
        if (javaClass != other?.javaClass) return false

        other as WindowBounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Example: bounds 0,0,10,20 give 0, then 0, then 10, then 31 * 10 + 20 = 330.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * Prints as, for example, WindowBounds { [0,0,10,20] }.
     */
    override fun toString(): String =
        "${javaClass.simpleName} { [$left,$top,$right,$bottom] }"
}
