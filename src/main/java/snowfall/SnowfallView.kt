/*
 * Keeps its flakes in a list that is rebuilt whenever the view's size changes. Each draw paints
 * the flakes, moves them on for the next frame, and asks for another frame only while the view is
 * shown.
 */
package snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Falling snow over the dashboard's header in the Christmas season: white flakes drift down and
 * start again at the top, redrawn on each frame while the view is shown.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val flakes = mutableListOf<Flake>()
    /**
     * A fixed seed gives every new view the same starting layout.
     */
    private val random = Random(FLAKE_SEED)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        flakes.clear()
        // A zero-sized view keeps no flakes, so nothing is drawn.
        if (w == 0 || h == 0) return
        val density = resources.displayMetrics.density
        // The radius is 1 to 3 dp and the speed 0.5 to 1.5 dp per frame, both scaled by density;
        // at density 2 a radius is 2 to 6 px.
        repeat(FLAKE_COUNT) {
            flakes += Flake(
                x = random.nextFloat() * w,
                y = random.nextFloat() * h,
                radius = (1 + random.nextFloat() * 2) * density,
                speed = (0.5f + random.nextFloat()) * density,
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (flake in flakes) {
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.y += flake.speed
            // A flake leaving the bottom restarts one radius above the top, so it slides in rather
            // than appearing; its x stays the same.
            if (flake.y > height) flake.y = -flake.radius
        }
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKE_COUNT = 40
        const val FLAKE_SEED = 7
    }
}
