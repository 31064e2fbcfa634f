package collections

import java.util.ConcurrentModificationException

/**
 * `SimpleArrayMap` is a general-purpose key-value map implementation that
 * keeps a sorted array of key hash codes and a second array holding the
 * keys and values interleaved.
 *
 * As with other collection implementations, key objects must implement
 * [Object.equals] and [Object.hashCode], and all keys
 * within a map must be unique.
 *
 * @param K type of keys maintained by this collection
 * @param V type of mapped values
 * @param capacity Immediately after construction, the initial capacity of this
 * [SimpleArrayMap] (the amount of backing storage allocated).
 */
class SimpleArrayMap<K, V>(
	capacity: Int = 0
) {
	/**
	 * array of hash values.
	 */
	private var hashes: IntArray

	/**
	 * array of keys and values.
	 */
	private var array: Array<Any?>

	/**
	 * Entries occupy indices 0 until size, and hashes stay sorted ascending. Entry i keeps its key
	 * at array[2i] and its value at array[2i + 1].
	 */
	private var size: Int

	init {
		// Zero capacity shares the empty arrays. The first put grows storage to four entries
		// before writing.
		if (capacity == 0) {
			hashes = EMPTY_INTS
			array = EMPTY_OBJECTS
		} else {
			hashes = IntArray(capacity)
			array = arrayOfNulls(capacity shl 1)
		}
		size = 0
	}

	fun containsKey(key: K) = indexOfKey(key) >= 0

	operator fun get(key: K): V? =
		indexOfKey(key)
			.takeIf { it >= 0 }
			?.let { array[(it shl 1) + 1] as V }

	/**
	 * Equal hashes sit next to each other, so collisions are resolved by scanning both ways from
	 * the binary-search hit.
	 */
	protected fun indexOf(key: Any, hash: Int): Int {
		val n = size
		if (n == 0) {
			return -1
		}
		val index = hashes.binarySearch(n, hash)

		// If the hash code wasn't found, then we have no entry for this key.
		if (index < 0) {
			return index
		}

		val arrayIndex = (index shl 1)
		// If the key at the returned index matches, that's what we want.
		if (key == array[arrayIndex]) {
			return index
		}

		// Search for a matching key after the index.
		var end: Int
		// end stops one past the run of equal hashes. A miss therefore inserts after the existing
		// collisions.
		end = index + 1
		while (end < n && hashes[end] == hash) {
			if (key == array[end shl 1]) {
				return end
			}
			end++
		}

		// Search for a matching key before the index.
		var i = index - 1
		while (i >= 0 && hashes[i] == hash) {
			if (key == array[i shl 1]) {
				return i
			}
			i--
		}

		// Key not found -- return negative value indicating where a
		// new entry for this key should go, at the end of the hash chain.
		return end.inv()
	}

	/**
	 * A null key is stored with hash 0 and looked up by indexOfNull.
	 */
	fun indexOfKey(key: Any?): Int = key?.let { indexOf(key = it, hash = it.hashCode()) } ?: indexOfNull()

	protected fun indexOfNull(): Int {
		val n = size

		// If nothing is in here, nothing to look for.
		if (n == 0) {
			return -1
		}

		val index = hashes.binarySearch(n, 0)

		// If the hash code wasn't found, then we have no entry for this key.
		if (index < 0) {
			return index
		}

		// If the key at the returned index matches, that's what we want.
		val arrayIndex = (index shl 1)
		if (null == array[arrayIndex]) {
			return index
		}

		// Search for a matching key after the index.
		var end: Int
		end = index + 1
		while (end < n && hashes[end] == 0) {
			if (null == array[end shl 1]) {
				return end
			}
			end++
		}

		// Search for a matching key before the index.
		var i = index - 1
		while (i >= 0 && hashes[i] == 0) {
			if (null == array[i shl 1]) {
				return i
			}
			i--
		}

		// Key not found -- return negative value indicating where a
		// new entry for this key should go, at the end of the hash chain.
		return end.inv()
	}

	val isEmpty: Boolean
		get() = size <= 0

	fun keyAt(index: Int) = array[index shl 1] as K

	fun put(key: K, `value`: V): V? {
		val oldSize = size
		val hash: Int
		val index: Int
		if (key == null) {
			hash = 0
			index = indexOfNull()
		} else {
			hash = key.hashCode()
			index = indexOf(key, hash)
		}
		if (index >= 0) {
			val valueIndex = (index shl 1) + 1
			val oldValue = array[valueIndex]
			array[valueIndex] = value
			return oldValue as V
		}
		val insertIndex = index.inv()
		// Growth goes from below 4 entries to 4, from 4 to 7 entries to 8, and after that by half.
		// For example, 8 becomes 12.
		if (oldSize >= hashes.size) {
			val growSize: Int
			growSize = when {
				oldSize >= 8 -> oldSize + (oldSize shr 1)
				oldSize >= 4 -> 8
				// Minimum number of entries we need to allocate.
				else -> 4
			}
			hashes = hashes.copyOf(growSize)
			array = array.copyOf(growSize shl 1)
			// size is read again after copying. A change here means the map was modified
			// concurrently, and this is reported rather than writing into inconsistent arrays.
			if (oldSize != size) {
				throw ConcurrentModificationException()
			}
		}
		// Entries from insertIndex onward move one slot right, opening a gap that keeps hashes
		// sorted.
		if (insertIndex < oldSize) {
			hashes.copyInto(
				destination = hashes,
				destinationOffset = insertIndex + 1,
				startIndex = insertIndex,
				endIndex = oldSize
			)
			array.copyInto(
				destination = array,
				destinationOffset = (insertIndex + 1) shl 1,
				startIndex = insertIndex shl 1,
				endIndex = size shl 1
			)
		}
		if (oldSize != size || insertIndex >= hashes.size) {
			throw ConcurrentModificationException()
		}
		hashes[insertIndex] = hash
		array[insertIndex shl 1] = key
		array[(insertIndex shl 1) + 1] = value
		size++
		return null
	}

	fun valueAt(index: Int) = array[(index shl 1) + 1] as V

	/**
	 * Compares contents with another SimpleArrayMap or any Map. A null value matches only if the
	 * other map actually contains the key.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		// Lookups in the other map may throw for keys it rejects. Such failures count as unequal.
		return try {
			when (other) {
				is SimpleArrayMap<*, *> -> {
					val otherMap = other as SimpleArrayMap<Any?, Any?>
					if (size != otherMap.size) {
						return false
					}

					for (i in 0 until size) {
						val mine = keyAt(i)
						val theirs = valueAt(i)
						val otherValue = otherMap[mine]
						if (theirs == null) {
							if (otherValue != null || !otherMap.containsKey(mine)) {
								return false
							}
						} else if (theirs != otherValue) {
							return false
						}
					}
					true
				}
				is Map<*, *> -> {
					if (size != other.size) {
						return false
					}

					for (i in 0 until size) {
						val key = keyAt(i)
						val mine = valueAt(i)
						val theirs = other[key]
						if (mine == null) {
							if (theirs != null || !other.containsKey(key)) {
								return false
							}
						} else if (mine != theirs) {
							return false
						}
					}
					true
				}
				else -> false
			}
		} catch (ignored: NullPointerException) {
			false
		} catch (ignored: ClassCastException) {
			false
		}
	}

	/**
	 * Sums value hash XOR key hash for each entry, so the result does not depend on entry order.
	 */
	override fun hashCode(): Int {
		val ha = hashes
		val ar = array
		var hash = 0
		var i = 0
		var j = 1
		while (i < size) {
			hash += (ar[j]?.hashCode() ?: 0) xor ha[i]
			i++
			j += 2
		}
		return hash
	}

	override fun toString(): String {
		if (isEmpty) {
			return "{}"
		}

		val builder = StringBuilder(size * 28)
		builder.append('{')
		for (i in 0 until size) {
			if (i > 0) {
				builder.append(", ")
			}
			val key = keyAt(i)
			// A self-reference prints as "(this Map)" to avoid endless recursion.
			if (key !== this) {
				builder.append(key)
			} else {
				builder.append("(this Map)")
			}
			builder.append('=')
			val `value` = valueAt(i)
			if (`value` !== this) {
				builder.append(`value`)
			} else {
				builder.append("(this Map)")
			}
		}
		builder.append('}')
		return builder.toString()
	}
}
