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
        // The built icon is cached in a file-level var, so the vector is built once per process;
        // the check is not synchronized.
        val current = _closeIcon
        if (current != null) {
            return current
        }
        return ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = Dp.h(24.0f),
            defaultHeight = Dp.h(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).d(
            pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                // Two crossing diagonal bars on a 24x24 viewport, each inset 5 units from the
                // edges and about 1.41 units thick, form the X.
                e(19.0f, 6.41f)
                d(17.59f, 5.0f)
                d(12.0f, 10.59f)
                d(6.41f, 5.0f)
                d(5.0f, 6.41f)
                d(10.59f, 12.0f)
                d(5.0f, 17.59f)
                d(6.41f, 19.0f)
                d(12.0f, 13.41f)
                d(17.59f, 19.0f)
                d(19.0f, 17.59f)
                d(13.41f, 12.0f)
                b()
            }.c(),
            pathFillType = w1.s_2.b(),
            name = "",
            fill = SolidColor(Color.b.a()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.b.a(),
            strokeLineJoin = StrokeJoin.b.a(),
            strokeLineMiter = 1.0f
        ).f().also {
            // Stored only after a successful build, so a failing build is retried on the next
            // read.
            _closeIcon = it
        }
    }

private var _closeIcon: ImageVector? = null
