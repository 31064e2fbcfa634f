package app.basket.sideeffect

/** The basket side effects' base under the name some of them extend. */
typealias MenuAdapter = BasketSideEffect
