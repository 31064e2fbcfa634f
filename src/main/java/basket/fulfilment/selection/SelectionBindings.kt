package basket.fulfilment.selection

import app.ui.binding3.ScreenRecyclerBinding

/** The sheet's loading overlay: its content container, shown while the basket is busy. */
internal val ScreenRecyclerBinding.loading get() = contentContainer
