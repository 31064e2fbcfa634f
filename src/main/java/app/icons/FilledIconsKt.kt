package app.icons

import c3.g_2
import s1.i1_2
import s1.o2_2
import s1.p2_2
import s1.q2_2
import w1.e_2
import y0.a_2

val a_2.Close: e_2
    get() {
        // The built icon is cached in a file-level var, so the vector is built once per process;
        // the check is not synchronized.
        val current = _closeIcon
        if (current != null) {
            return current
        }
        return e_2.a_2(
            name = "Filled.Close",
            defaultWidth = g_2.h(24.0f),
            defaultHeight = g_2.h(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).d(
            pathData = w1.g_2().apply {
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
            fill = o2_2(i1_2.b.a()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = p2_2.b.a(),
            strokeLineJoin = q2_2.b.a(),
            strokeLineMiter = 1.0f
        ).f().also {
            // Stored only after a successful build, so a failing build is retried on the next
            // read.
            _closeIcon = it
        }
    }

private var _closeIcon: e_2? = null
