/*
 * Wraps a LoyaltyError as an exception whose message comes from that error, and lets it cross
 * Parcel boundaries by writing only the error and rebuilding the exception from it in
 * ParcelCreator. Equality, hashing and toString depend only on the wrapped error.
 */
package uk.co.brilevia.costa.costa.data.loyalty.exception

import android.os.Parcel
import android.os.Parcelable
import loyalty.LoyaltyError

class LegacyLoyaltyException(val error: LoyaltyError) : Exception(error.message), Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LegacyLoyaltyException> = ParcelCreator()
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LegacyLoyaltyException) return false

    if (error != other.error) return false

    return true
  }

  override fun hashCode() = error.hashCode()

  override fun toString()= "LegacyLoyaltyException(error=$error)"

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(error, flags)
  }

  class ParcelCreator : Parcelable.Creator<LegacyLoyaltyException> {
    /**
     * Reads back the single error written by writeToParcel; the !! throws if none can be read.
     */
    override fun createFromParcel(source: Parcel) = LegacyLoyaltyException(source.readParcelable<LoyaltyError>(LegacyLoyaltyException::class.java.classLoader)!!)
    override fun newArray(size: Int)= arrayOfNulls<LegacyLoyaltyException?>(size)
  }
}
