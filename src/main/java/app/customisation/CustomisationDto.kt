/*
 * Carries a product customisation between Android components as a Parcelable, keeping selections
 * as plain string keys and values. writeToParcel flattens every field in a fixed order, writing
 * each map as a count followed by its entries, and CREATOR reads the same sequence back. Both
 * sides must change together, because any reordered or missing field shifts every later read.
 */
package app.customisation

import android.os.Parcel
import android.os.Parcelable

data class CustomisationDto(
  val productSku: String,
  val productName: String,
  val itemId: Int?,
  val quantity: Int,
  val isAvailable: Boolean,
  val selectedConfigurables: Map<String, String>,
  val selectedExtraSingles: Map<String, String>,
  val selectedExtraMultiples: Map<String, Set<String>>,
  val isUpdate: Boolean
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(productSku)
    writeString(productName)
    // A leading flag tells whether an item id follows.
    if (itemId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(itemId)
    }
    writeInt(quantity)
    // Booleans travel as 1 or 0, and the reader takes any non-zero int as true.
    writeInt(if (isAvailable) 1 else 0)

    writeInt(selectedConfigurables.size)
    selectedConfigurables.entries.forEach {
      writeString(it.key)
      writeString(it.value)
    }

    writeInt(selectedExtraSingles.size)
    selectedExtraSingles.entries.forEach {
      writeString(it.key)
      writeString(it.value)
    }

    writeInt(selectedExtraMultiples.size)
    selectedExtraMultiples.entries.forEach {
      writeString(it.key)
      // Each set carries its own size so the reader knows how many strings belong to this key.
      writeInt(it.value.size)
      it.value.forEach { value -> writeString(value) }
    }

    writeInt(if (isUpdate) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomisationDto> = object : Parcelable.Creator<CustomisationDto> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Named arguments are evaluated in the order written, so this list must mirror the write
        // order exactly.
        CustomisationDto(
          productSku = readString()!!,
          productName = readString()!!,
          itemId = if (readInt() == 0) null else readInt(),
          quantity = readInt(),
          isAvailable = readInt() != 0,
          selectedConfigurables = readInt().let { size ->
            LinkedHashMap<String, String>(size).apply {
              // The key is read before the value, and LinkedHashMap keeps the entries in parcel
              // order.
              repeat(size) { put(readString()!!, readString()!!) }
            }
          },
          selectedExtraSingles = readInt().let { size ->
            LinkedHashMap<String, String>(size).apply {
              repeat(size) { put(readString()!!, readString()!!) }
            }
          },
          selectedExtraMultiples = readInt().let { size ->
            LinkedHashMap<String, Set<String>>(size).apply {
              repeat(size) {
                val key = readString()!!
                val valueCount = readInt()
                put(key, LinkedHashSet<String>(valueCount).apply {
                  repeat(valueCount) { add(readString()!!) }
                })
              }
            }
          },
          isUpdate = readInt() != 0
        )
      }

      // Returns an array of nulls for the platform to fill.
      override fun newArray(size: Int) = Array<CustomisationDto?>(size, { null })
    }
  }
}
