/*
 * Builds a 24 by 24 filled close (X) icon as an extension on Icons, building it on first read and
 * returning the stored one after that.
 */
package app.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons

val Icons.Close: ImageVector
    get() {
        // A stored icon returns early, so the path below is built only on the first read.
        val current = _closeIcon
        if (current != null) {
            return current
        }
        // Only the fill draws: stroke is null, so the stroke width, cap, join and miter settings
        // have no visible effect.
        return ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).addPath(
            pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                // Traces the X's outline as one 12-point polygon whose inner corners sit 1.41
                // units from the centre (12, 12), for example (12, 10.59) and (13.41, 12).
                moveTo(19.0f, 6.41f)
                lineTo(17.59f, 5.0f)
                lineTo(12.0f, 10.59f)
                lineTo(6.41f, 5.0f)
                lineTo(5.0f, 6.41f)
                lineTo(10.59f, 12.0f)
                lineTo(5.0f, 17.59f)
                lineTo(6.41f, 19.0f)
                lineTo(12.0f, 13.41f)
                lineTo(17.59f, 19.0f)
                lineTo(19.0f, 17.59f)
                lineTo(13.41f, 12.0f)
                // Joins the last point (13.41, 12) back to the start (19, 6.41).
                close()
            }.nodes,
            pathFillType = androidx.compose.ui.graphics.vector.DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f
        ).build().also {
            // Stores the result so later reads take the early return.
            _closeIcon = it
        }
    }

/**
 * Null until Icons.Close is first read.
 */
private var _closeIcon: ImageVector? = null
