/*
 * Parcelable record of a drink's id, name, images and availability; @Keep protects it from code
 * shrinking.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LastOrderedExpressDrink(
    val id: String,
    val name: String,
    val imageUrls: ImageUrls,
    val isAvailable: Boolean
) : Parcelable
