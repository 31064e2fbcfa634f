package app.obnotia

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable singletons for the sub channels an offer is available on
interface ChannelType : Parcelable {

    /**
     * Parcelize on an object writes no fields and reads back the same singleton, so channel checks
     * can compare by identity.
     */
    @Parcelize
    object Standard : ChannelType

    @Parcelize
    object Premium : ChannelType

    @Parcelize
    object Online : ChannelType

    @Parcelize
    object InStore : ChannelType

    @Parcelize
    object Mobile : ChannelType

    @Parcelize
    object Email : ChannelType

    @Parcelize
    object Push : ChannelType
}
