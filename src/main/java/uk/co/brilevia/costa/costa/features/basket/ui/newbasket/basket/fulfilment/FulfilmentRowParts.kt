package uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment

import app.ui.binding3.ButtonRowBinding
import app.ui.binding3.RecyclerPanelBinding

/** The pre-order's sheet, which the fulfilment row opens while collect pre-order is on. */
typealias PreorderSelectionFragment = BasketFulfilmentFragment2

/** The row's subtitle: the fulfilment's details, or why it is unavailable. */
internal val ButtonRowBinding.fulfilmentSubtitle get() = subtitleText

/** The methods page's overlay while the basket is busy. */
internal val RecyclerPanelBinding.loading get() = contentContainer
