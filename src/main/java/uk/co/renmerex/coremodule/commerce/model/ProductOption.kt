/*
 * Models a product option as a sealed hierarchy of four variants that Moshi builds from JSON
 * through generated adapters and that Android passes between components as Parcelables. Each
 * variant writes its own Parcel format field by field, and its companion CREATOR reads the fields
 * back in exactly the same order, so a change to one side must be mirrored on the other. Legacy
 * carries its selection state and its type through the parcel. Configurable, ExtraSingle and
 * ExtraMultiple carry only id, label and values, and their type comes from their constructor.
 * Selection fields that are not supplied fall back to the sentinels in the private companion.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Subclasses that pass only id, label, values and type get the defaults for the selection fields:
 * an empty label, -1 for the single id and an empty set.
 */
@Keep
sealed class ProductOption(
    open val id: String,
    open val label: String,
    open val values: List<ProductOptionValue>,
    open val selectedOptionLabel: String = EMPTY_STRING_VALUE,
    open val selectedSingleOptionId: Int = EMPTY_INT_VALUE,
    open val selectedMultipleOptionIds: Set<Int> = emptySet(),
    open val type: Type
) : Parcelable {

    @Keep
    enum class Type {
        /**
         * Legacy writes the constant's name into the parcel and reads it back with valueOf. A
         * renamed constant therefore makes valueOf throw for a parcel that holds the old name.
         */
        CONFIGURABLE, EXTRA
    }

    /**
     * Legacy product option where single and multiple option selection are delivered in a single type
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Legacy(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>,
        override val selectedOptionLabel: String,
        override val selectedSingleOptionId: Int = EMPTY_INT_VALUE,
        override val selectedMultipleOptionIds: Set<Int> = emptySet(),
        override val type: Type
    ) : ProductOption(
        id = id,
        label = label,
        values = values,
        selectedOptionLabel = selectedOptionLabel,
        selectedSingleOptionId = selectedSingleOptionId,
        selectedMultipleOptionIds = selectedMultipleOptionIds,
        type = type
    ), Parcelable {
        init {
            // Requires at least one selection. A single id of -1 together with an empty set throws
            // IllegalArgumentException. Parcel and JSON decoding both go through this constructor,
            // so they fail the same way.
            require(
                selectedSingleOptionId != EMPTY_INT_VALUE ||
                    selectedMultipleOptionIds.isNotEmpty()
            ) {
                "Either selectedSingleOptionId must be set or selectedMultipleOptionIds should not be empty"
            }
        }

        /**
         * Returns 0 because the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(label)

            // The count comes before the items so that createFromParcel knows how many nested
            // values to read.
            out.writeInt(values.size)
            // Each value writes itself inline into the same parcel, so ProductOptionValue.CREATOR
            // must read exactly what its writeToParcel wrote, or every later field goes out of
            // step.
            values.forEach { value -> value.writeToParcel(out, flags) }

            out.writeString(selectedOptionLabel)
            out.writeInt(selectedSingleOptionId)

            out.writeInt(selectedMultipleOptionIds.size)
            // Ids are written in the set's iteration order, and the reader rebuilds them into a
            // LinkedHashSet, which keeps that order.
            selectedMultipleOptionIds.forEach { optionId -> out.writeInt(optionId) }

            // The enum is stored as its name rather than its ordinal, so reordering the constants
            // keeps old parcels readable.
            out.writeString(type.name)
        }

        @Suppress("UNCHECKED_CAST")
        companion object CREATOR : Parcelable.Creator<Legacy> {
            override fun createFromParcel(parcel: Parcel): Legacy {
                val id = parcel.readString()
                val label = parcel.readString()

                val valuesSize = parcel.readInt()
                val values = ArrayList<ProductOptionValue>(valuesSize)
                // For a non-negative size, the range's count equals valuesSize, so the loop runs
                // once for each value that was written.
                repeat((0 until valuesSize).count()) {
                    values.add(ProductOptionValue.CREATOR.createFromParcel(parcel))
                }

                val selectedOptionLabel = parcel.readString()
                val selectedSingleOptionId = parcel.readInt()

                val selectedMultipleOptionIdsSize = parcel.readInt()
                val selectedMultipleOptionIds = LinkedHashSet<Int>(selectedMultipleOptionIdsSize)
                repeat((0 until selectedMultipleOptionIdsSize).count()) {
                    selectedMultipleOptionIds.add(parcel.readInt())
                }

                // A missing string makes the !! throw NullPointerException, and an unknown name
                // makes valueOf throw IllegalArgumentException.
                val type = Type.valueOf(parcel.readString()!!)

                // Building through the constructor re-runs the init check, so a parcel holding -1
                // and zero multiple ids fails here.
                return Legacy(
                    id!!,
                    label!!,
                    values = values,
                    selectedOptionLabel = selectedOptionLabel!!,
                    selectedSingleOptionId = selectedSingleOptionId,
                    selectedMultipleOptionIds = selectedMultipleOptionIds,
                    type = type
                )
            }

            override fun newArray(size: Int): Array<Legacy?> = arrayOfNulls(size)
        }
    }

    /**
     * Configurable field
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Configurable(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(
        id = id,
        label = label,
        values = values,
        type = Type.CONFIGURABLE
    ),
        Parcelable {
        init {
            // A parcel or JSON payload with zero values is rejected. For example, a parcel whose
            // size field is 0 ends in IllegalArgumentException when the object is built.
            require(values.isNotEmpty()) {
                "ProductOption must have at least one value"
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only id, label and values are written. The type is always CONFIGURABLE, and the
         * selection fields come back at their defaults, so any selection made on this object does
         * not survive parcelling.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(label)

            out.writeInt(values.size)
            values.forEach { value -> value.writeToParcel(out, flags) }
        }

        @Suppress("UNCHECKED_CAST")
        companion object CREATOR : Parcelable.Creator<Configurable> {
            override fun createFromParcel(parcel: Parcel): Configurable {
                val id = parcel.readString()
                val label = parcel.readString()

                val valuesSize = parcel.readInt()
                val values = ArrayList<ProductOptionValue>(valuesSize)
                repeat((0 until valuesSize).count()) {
                    values.add(ProductOptionValue.CREATOR.createFromParcel(parcel))
                }

                return Configurable(
                    id!!,
                    label!!,
                    values = values
                )
            }

            override fun newArray(size: Int): Array<Configurable?> = arrayOfNulls(size)
        }
    }

    // For the moment the extra classes are the same as the Configurable ones
    /**
     * ExtraSingle field
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExtraSingle(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(
        id = id,
        label = label,
        values = values,
        type = Type.EXTRA
    ),
        Parcelable {
        /**
         * Same rule as Configurable: an option without values cannot be built.
         */
        init {
            require(values.isNotEmpty()) {
                "ProductOption must have at least one value"
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout matches Configurable's. Since ExtraSingle and ExtraMultiple both report
         * Type.EXTRA, only the class, and so the CREATOR used, tells them apart.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(label)

            out.writeInt(values.size)
            values.forEach { value -> value.writeToParcel(out, flags) }
        }

        @Suppress("UNCHECKED_CAST")
        companion object CREATOR : Parcelable.Creator<ExtraSingle> {
            override fun createFromParcel(parcel: Parcel): ExtraSingle {
                val id = parcel.readString()
                val label = parcel.readString()

                val valuesSize = parcel.readInt()
                val values = ArrayList<ProductOptionValue>(valuesSize)
                repeat((0 until valuesSize).count()) {
                    values.add(ProductOptionValue.CREATOR.createFromParcel(parcel))
                }

                return ExtraSingle(
                    id!!,
                    label!!,
                    values = values
                )
            }

            override fun newArray(size: Int): Array<ExtraSingle?> = arrayOfNulls(size)
        }
    }

    /**
     * ExtraMultiple field
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExtraMultiple(
        override val id: String,
        override val label: String,
        override val values: List<ProductOptionValue>
    ) : ProductOption(
        id = id,
        label = label,
        values = values,
        type = Type.EXTRA
    ),
        Parcelable {
        init {
            require(values.isNotEmpty()) {
                "ProductOption must have at least one value"
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout matches ExtraSingle's byte for byte, so a parcel written by one could be read
         * by the other's CREATOR without any error.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(label)

            out.writeInt(values.size)
            values.forEach { value -> value.writeToParcel(out, flags) }
        }

        @Suppress("UNCHECKED_CAST")
        companion object CREATOR : Parcelable.Creator<ExtraMultiple> {
            override fun createFromParcel(parcel: Parcel): ExtraMultiple {
                val id = parcel.readString()
                val label = parcel.readString()

                val valuesSize = parcel.readInt()
                val values = ArrayList<ProductOptionValue>(valuesSize)
                repeat((0 until valuesSize).count()) {
                    values.add(ProductOptionValue.CREATOR.createFromParcel(parcel))
                }

                return ExtraMultiple(
                    id!!,
                    label!!,
                    values = values
                )
            }

            override fun newArray(size: Int): Array<ExtraMultiple?> = arrayOfNulls(size)
        }
    }

    /**
     * Sentinels that mark "no selection". Because -1 means unset, an option id of -1 could not
     * serve as a real single selection in Legacy's check.
     */
    private companion object {
        const val EMPTY_STRING_VALUE = ""
        const val EMPTY_INT_VALUE = -1
    }
}
