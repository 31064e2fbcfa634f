package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Data class holding game data.
 *
 * @property gameId the game id
 * @property gameType the game type
 * @property gamePoints the game points
 * @property prizeType the prize type for this game
 * @property description the description for this game
 * @property winner the "winner" state of the game
 * @property expiryDate the expiry time in milliseconds since epoch
 * @property isForegroundNotification flag indicating a foreground notification
 * @property notificationId notification id
 */
@JsonClass(generateAdapter = true)
data class GameData(
    val gameId: Int,
    val gameType: String,
    val gamePoints: Int?,
    val prizeType: PrizeType,
    val description: String?,
    val winner: Boolean,
    val expiryDate: Long,
    val isForegroundNotification: Boolean?,
    val notificationId: Int?
) : Parcelable {

    /**
     * Evaluated on every access against the current clock, so the result can change over the
     * lifetime of one instance.
     */
    val isExpired: Boolean
        get() = expiryDate < System.currentTimeMillis()

    // With points: a prize type other than NO_PRIZE and positive points; without: a prize type and a description
    val hasPrize: Boolean
        get() = gamePoints?.let { points -> (prizeType != PrizeType.NO_PRIZE && points > 0) }
            ?: (prizeType != PrizeType.NO_PRIZE && description != null)

    override fun describeContents(): Int = 0

    /**
     * Each nullable Int or Boolean is preceded by a 0/1 presence flag; createFromParcel must read
     * the fields in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(gameId)
            writeString(gameType)
            if (gamePoints == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gamePoints)
            }
            // The enum is stored by name, so renaming a PrizeType constant breaks reading parcels
            // written with the old name.
            writeString(prizeType.name)
            writeString(description)
            // Parcel has no direct boolean write here; 1 means true and any nonzero value is read
            // back as true.
            writeInt(if (winner) 1 else 0)
            writeLong(expiryDate)
            if (isForegroundNotification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isForegroundNotification) 1 else 0)
            }

            if (notificationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notificationId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = object : Parcelable.Creator<GameData> {
            override fun createFromParcel(source: Parcel): GameData {
                return GameData(
                    source.readInt(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    PrizeType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readInt() != 0,
                    source.readLong(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
