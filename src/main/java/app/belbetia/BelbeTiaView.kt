/*
 * Callbacks a card picker view uses for dismissal and card choice.
 */
package app.belbetia

import app.card.Card2

interface BelbeTiaView {
    fun onDismissed()
    fun onCardChosen(card: Card2)
}
