/*
 * Makes equality purely class-based: any two instances of the same concrete class are equal, and
 * all instances of that class share one hash code.
 */
package app.basket.model

sealed class LineItemBase {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
