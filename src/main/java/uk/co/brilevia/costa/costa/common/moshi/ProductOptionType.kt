/*
 * Product option kinds; @Keep stops shrinking from removing or renaming them.
 */
package uk.co.brilevia.costa.costa.common.moshi

import androidx.annotation.Keep

@Keep
enum class ProductOptionType {
    LEGACY,
    CONFIGURABLE,
    EXTRA_SINGLE,
    EXTRA_MULTIPLE,
}
