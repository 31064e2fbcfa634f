/*
 * Describes how an outline is drawn: width, miter limit, cap, join and an optional path effect,
 * with cap and join defaulting to the companion's Butt and Miter. Two strokes are equal when all
 * five properties match, and hashCode folds those same five in the same order, so equal strokes
 * always hash alike.
 */
package app.drawing

import app.graphics.PathEffect
import app.graphics.StrokeCap
import app.graphics.StrokeJoin

/**
 * Stroke paint
 */
class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: StrokeCap = defaultCap,
    val join: StrokeJoin = defaultJoin,
    val pathEffect: PathEffect? = null
) : DrawStyle() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // A null pathEffect contributes 0, which agrees with equals treating two null effects as
        // equal.
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, pathEffect=$pathEffect)"
    }

    /**
     * Default instances for constants
     */
    companion object {
        /**
         * Default cap style
         */
        val defaultCap = StrokeCap.Butt

        /**
         * Default join style
         */
        val defaultJoin = StrokeJoin.Miter
    }
}
