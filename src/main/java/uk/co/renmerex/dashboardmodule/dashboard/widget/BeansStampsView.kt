/*
 * Draws a grid of bean stamps in which the first stamps.size cells show a filled bean, green for
 * GREEN_BEAN and standard otherwise, and the rest show an empty border bean. onMeasure sizes
 * square cells, scales the three drawables and sets ready, and onDraw paints nothing until ready
 * is true. The setters for the scheme and margin do not request a layout, so they take effect at
 * the next measure pass.
 */
package uk.co.renmerex.dashboardmodule.dashboard.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import loyalty.model.BeanType
import kotlin.math.min
import logging.Logger
import resources.R

class BeansStampsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private companion object {
        private val defaultStamps = listOf(BeanType.STANDARD_BEAN, BeanType.GREEN_BEAN, BeanType.PROMOTIONAL_BEAN, BeanType.RAF_BEAN)
    }

    private val beanDrawable: Drawable
    private val stampDrawable: Drawable
    private val greenBeanDrawable: Drawable

    /**
     * Renders at the current beanSize, so it is only usable after onMeasure has set a positive
     * size.
     */
    private val Drawable.bitmap: Bitmap get() = this.toBitmap(beanSize, beanSize)

    private lateinit var stampBitmapScaled: Bitmap
    private lateinit var noStampBitmapScaled: Bitmap
    private lateinit var greenStampBitmapScaled: Bitmap

    private var ready: Boolean = false

    private var beanSize = 0

    private var offsetX = 0f
    private var offsetY = 0f

    private var stamps: List<BeanType> = listOf()

    //Layout
    private var rowCount = 2

    private var stampsInnerMargin = 0

    private var totalBeans = 0

    /**
     * In the layout editor, sample values give a preview of four stamps on two rows of four beans.
     */
    init {
        beanDrawable = context.loadDrawable(R.drawable.ic_bean_border)
        stampDrawable = context.loadDrawable(R.drawable.ic_bean_standard)
        greenBeanDrawable = context.loadDrawable(R.drawable.ic_bean_green)

        if (isInEditMode) {
            stampsInnerMargin = 18
            totalBeans = 8
            stamps = defaultStamps
        }
    }

    private fun Context.loadDrawable(@DrawableRes id: Int): Drawable {
        return requireNotNull(AppCompatResources.getDrawable(this, id))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!ready) {
            return
        }
        // Integer division: 8 beans over 2 rows gives 4 columns, filled row by row, so stamps 0 to
        // 3 make the top row.
        val totalColumns = totalBeans / rowCount
        var stampIndex = 0
        (1..rowCount).forEachIndexed { i, _ ->
            (1..totalColumns).forEachIndexed { j, _ ->
                val startX = offsetX + (j) * (beanSize + stampsInnerMargin)
                val startY = offsetY + (i) * (beanSize + stampsInnerMargin)
                val bitmap: Bitmap
                if (stampIndex < stamps.size) {
                    bitmap = if (stamps[stampIndex] == BeanType.GREEN_BEAN) {
                        greenStampBitmapScaled
                    } else {
                        stampBitmapScaled
                    }
                } else {
                    bitmap = noStampBitmapScaled
                }
                canvas.drawBitmap(bitmap, startX, startY, null)
                stampIndex++
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val beansPerRow = totalBeans / rowCount
        if (beansPerRow == 0) {
            ready = false
            return
        }
        // Example: width 300, margin 20 and 4 per row give (300 - 60) / 4 = 60; height 150 with 2
        // rows gives (150 - 20) / 2 = 65, so beanSize is 60.
        val widthSize = (measuredWidth - stampsInnerMargin * (beansPerRow - 1)) / beansPerRow
        val heightSize = (measuredHeight - stampsInnerMargin * (rowCount - 1)) / rowCount
        beanSize = min(widthSize, heightSize)
        // If width limits the size, all spare height goes above the grid, pushing it to the
        // bottom; otherwise the spare width is split to centre it horizontally.
        if (beanSize == widthSize) {
            offsetY = (measuredHeight - stampsInnerMargin * (rowCount - 1) - rowCount * beanSize).toFloat()
            offsetX = 0f
        } else {
            offsetY = 0f
            offsetX = (measuredWidth - stampsInnerMargin * (beansPerRow - 1) - beanSize * beansPerRow).toFloat() / 2
        }
        // Margins larger than the measured space give a size of zero or less, which toBitmap
        // cannot use, so drawing is then turned off.
        if (beanSize > 0) {
            noStampBitmapScaled = beanDrawable.bitmap
            stampBitmapScaled = stampDrawable.bitmap
            greenStampBitmapScaled = greenBeanDrawable.bitmap
            ready = true
        } else {
            ready = false
            Logger.d("beanSize is 0 or less. Value: [$beanSize]")
        }
    }

    @Throws(IllegalStateException::class)
    fun setBeansScheme(total: Int) {
        // Zero passes this check but leaves no columns, so the view stays blank; for example, 6
        // gives 2 rows of 3 and 4 gives 1 row of 4.
        if (total % 2 != 0) {
            throw IllegalStateException("total [$total] must be an even number")
        }
        totalBeans = total
        rowCount = if (total > 4) 2 else 1
    }

    fun setStampList(stamps: List<BeanType>) {
        // The list is checked against totalBeans at call time, and one that is too long is dropped
        // entirely, not truncated, so every bean shows as empty.
        val finalList = if (stamps.size in 0..totalBeans) {
            stamps
        } else {
            Logger.d("Total stamps [${stamps.size}] must be between 0 and the total number %s",
                    "of beans on scheme [$totalBeans] (incl.)")
            listOf()
        }
        this.stamps = finalList
        invalidate()
    }

    fun setStampsInnerMargin(dimenRes: Int) {
        // Converts the dimension to whole pixels.
        stampsInnerMargin = resources.getDimensionPixelSize(dimenRes)
    }


}
