package collections

@JvmField
internal val EMPTY_INTS = IntArray(0)

@JvmField
internal val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * Binary search over the first [size] elements; returns the index of [value],
 * or the inverted insertion point if it is absent.
 */
internal fun IntArray.binarySearch(size: Int, value: Int): Int {
	var low = 0
	var high = size - 1
	while (low <= high) {
		// The unsigned shift keeps the midpoint correct even if low + high overflows Int.
		val mid = (low + high).ushr(1)
		val midValue = this[mid]
		if (midValue < value) {
			low = mid + 1
		} else if (midValue > value) {
			high = mid - 1
		} else {
			return mid
		}
	}
	// inv() turns insertion point p into -(p + 1), so p = 0 becomes -1 and a miss is always
	// negative.
	return low.inv()
}
