/*
 * A horizontal RecyclerView that keeps one CarouselAdapter for its whole life; setItems swaps the
 * card list and the tap callback together.
 */
package uk.co.renmerex.dashboardmodule.dashboard.widget.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.carousel.CarouselAdapter
import app.dashboard.carousel.CarouselItemDecoration
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem

/**
 * A dashboard carousel: its cards in a horizontal list (CarouselAdapter), sized and spaced by
 * CarouselItemDecoration. setItems shows the given cards and reports taps to the given callback.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * A no-op until setItems runs, so taps before then are ignored.
     */
    private var itemClick: (CarouselCardItem) -> Unit = {}
    /**
     * The adapter gets a lambda that reads itemClick at tap time, so the callback from the latest
     * setItems call serves every card.
     */
    private val carouselAdapter = CarouselAdapter { itemClick(it) }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(CarouselItemDecoration(context))
        adapter = carouselAdapter
    }

    fun setItems(items: List<CarouselCardItem>, onItemClick: (CarouselCardItem) -> Unit) {
        itemClick = onItemClick
        carouselAdapter.submitList(items)
    }
}
