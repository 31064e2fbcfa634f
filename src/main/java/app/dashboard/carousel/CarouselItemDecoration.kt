/*
 * Sizes and spaces each carousel card. It overwrites the child's layout width, then sets start and
 * end offsets: outer margins at the two ends of the list and inner margins between cards. The top
 * and bottom offsets copy the view's own margins, or 0 when its params carry no margins.
 */
package app.dashboard.carousel

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.R

class CarouselItemDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * Replaced in init with the context's display metrics, so the screen width is read once, when
     * the decoration is built.
     */
    private var displayMetrics = DisplayMetrics()

    init {
        displayMetrics = context.resources.displayMetrics
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A single card keeps its own width; otherwise cards take 85% of the screen width
        val screenWidth = if (state.itemCount == 1) view.layoutParams.width.toFloat() else displayMetrics.widthPixels * 0.85f
        // A view with no adapter position gives -1, which matches neither end test unless
        // itemCount is 0, so it gets inner margins.
        val position = recyclerView.getChildAdapterPosition(view)
        val horizontalMargin =
            if (position == 0) {
                context.resources.getDimensionPixelSize(R.dimen.carousel_card_outer_margin)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.carousel_card_inner_margin)
            }
        val horizontalMarginEnd =
            if (position == state.itemCount - 1) {
                context.resources.getDimensionPixelSize(R.dimen.carousel_card_outer_margin)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.carousel_card_inner_margin)
            }
        // On a 1080-pixel-wide display each card becomes 918 px wide (1080 × 0.85); toInt()
        // truncates any fraction.
        view.layoutParams.width = screenWidth.toInt()
        outRect.set(
            horizontalMargin,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            horizontalMarginEnd,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
    }

    companion object
}
