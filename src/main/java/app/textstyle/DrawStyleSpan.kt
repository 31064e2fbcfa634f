/*
 * Applies a Compose DrawStyle to platform text drawing. When the span updates the paint, Fill
 * switches it to fill mode, and a Stroke copies its width, miter, join, cap and path effect onto
 * it.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect

class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    private fun StrokeCap.toStrokeCap() = when (this) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    private fun StrokeJoin.toStrokeJoin() = when (this) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is skipped, and any DrawStyle other than Fill or Stroke leaves the paint
        // unchanged.
        paint?.apply {
            when (val style = drawStyle) {
                Fill -> this.style = Paint.Style.FILL
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    strokeJoin = style.join.toStrokeJoin()
                    strokeCap = style.cap.toStrokeCap()
                    // A stroke with no path effect sets it to null, which clears any effect
                    // already on the paint.
                    pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
                else -> Unit
            }
        }
    }

}
