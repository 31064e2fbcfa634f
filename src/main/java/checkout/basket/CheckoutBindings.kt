/*
 * Extension getters that return the binding's own fields under the checkout's names, with nothing
 * cached.
 */
package checkout.basket

import app.ui.binding3.ProgressButtonRootBinding

/** The checkout's place-order button and the binding's root, under the names the checkout reads. */
internal val ProgressButtonRootBinding.basketButton get() = progressButton
internal val ProgressButtonRootBinding.root get() = rootView
