package app.productoptions

internal object ItemRowSplitter {

    /**
     * Works out how to split [items] into rows. The first value of the result is the number of rows
     * holding [max] items, the second the number of rows holding [min] items.
     *
     * [min]: Number of items in a short row; must be greater than 0.
     * [max]: Number of items in a full row; must not be less than [min].
     * [items]: all items that will be visualized.
     */
    internal fun calculateRowLayout(
        items: List<Any>,
        min: Int,
        max: Int
    ): Pair<Int, Int> {
        // A min of 0 would make the loop below subtract nothing, so it would never end.
        require(min > 0) {
            "min should be greater than 0."
        }
        require(max >= min) {
            "max should be greater or equals to min."
        }
        if (items.isEmpty())
            return Pair(0, 0)

        // One to min items always fit in a single short row.
        if (items.size <= min) {
            return Pair(0, 1)
        }

        if (items.size % max == 0) {
            return Pair(items.size / max, 0)
        }

        // The remainder is exactly one short row. For example, 5 items with min 2 and max 3 give
        // (1, 1).
        if (items.size % max == min) {
            return Pair((items.size - min) / max, 1)
        }

        // Take off one short row at a time until the rest divides evenly into full rows.
        var rowCountOfTop = 0
        val remaining = items.size.decreaseUntilDenominator(max, min) { rowCountOfTop++ }
        // When the loop stops at 0 or below, there are no full rows. For example, 4 items give (0,
        // 2).
        val rowCountOfBottom = if (remaining > 0) remaining / max else 0
        return Pair(rowCountOfBottom, rowCountOfTop)
    }

    private fun Int.decreaseUntilDenominator(maxRowSize: Int, decreaseBy: Int, onDecrease: () -> Unit): Int {
        var number = this
        var denominator = this
        // The denominator > 0 check stops the loop once short rows have taken every item.
        while (denominator % maxRowSize != 0 && denominator > 0) {
            number -= decreaseBy
            onDecrease.invoke()
            denominator = number
        }

        return denominator
    }
}
