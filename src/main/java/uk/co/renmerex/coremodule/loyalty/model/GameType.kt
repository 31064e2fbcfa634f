/*
 * Models the kinds of game as a closed sealed hierarchy in which each leaf carries one
 * typeAndVersion string. Leaves are Parcelable and kotlinx Serializable, so values can travel in
 * Android bundles or be encoded polymorphically.
 */
package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class GameType : Parcelable {
    /**
     * This is each leaf's only constructor property, so two values are equal only when both the
     * subclass and this string match.
     */
    abstract val typeAndVersion: String

    @Keep
    @Parcelize
    @Serializable
    data class EuroGame(override val typeAndVersion: String) : GameType(), Parcelable

    @Serializable
    sealed class OlympicsGame : GameType() {
        @Keep
        @Parcelize
        @Serializable
        data class AthleticsGame(override val typeAndVersion: String) : OlympicsGame(), Parcelable

        @Keep
        @Parcelize
        @Serializable
        data class WeightliftingGame(override val typeAndVersion: String) : OlympicsGame(), Parcelable

        @Keep
        @Parcelize
        @Serializable
        data class GymnasticsGame(override val typeAndVersion: String) : OlympicsGame(), Parcelable

        @Keep
        @Parcelize
        @Serializable
        data class DivingGame(override val typeAndVersion: String) : OlympicsGame(), Parcelable
    }

    @Keep
    @Parcelize
    @Serializable
    data class CoffeeShotGame(override val typeAndVersion: String) : GameType(), Parcelable

    @Keep
    @Parcelize
    @Serializable
    data class NotSupportedGame(override val typeAndVersion: String) : GameType(), Parcelable
}
