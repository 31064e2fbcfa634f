package app.orderhistory

/** What the order history tab shows; its states live in this package. */
sealed class ViewState
