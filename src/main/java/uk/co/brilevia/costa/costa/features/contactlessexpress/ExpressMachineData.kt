/*
 * Holds a site name, an express machine, its drink-group menu and an optional last ordered
 * product, and parcels them by hand. writeToParcel writes the fields in a fixed order: site name,
 * machine, menu count, each group, then a presence flag and the product. ParcelCreator reads them
 * back in that same order, so any change to one side must be mirrored in the other.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressDrinkGroup
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressMachine

@Keep
public data class ExpressMachineData(
    public val siteName : String,
    public val machine : ExpressMachine,
    public val menu : List<ExpressDrinkGroup>,
    public val lastOrderedProduct : LastOrderedExpressProduct?)
  : Parcelable
{
  public override fun describeContents() : Int = 0

  public override fun writeToParcel(
      dest : Parcel,
      flags : Int)
  {
    dest.writeString( this.siteName )
    machine.writeToParcel( dest, flags )

    // The count goes before the groups so the reader knows how many to read: a three-group menu
    // writes 3, then three group records.
    val menuSize = this.menu.size
    dest.writeInt( menuSize )

    for( menuItem in this.menu )
    {
      menuItem.writeToParcel( dest, flags )
    }

    val lastOrderedProduct = this.lastOrderedProduct

    // A flag of 0 marks a missing product and 1 marks that a product record follows.
    if( lastOrderedProduct == null )
    {
      dest.writeInt( 0 )
    }
    else
    {
      dest.writeInt( 1 )
      lastOrderedProduct.writeToParcel( dest, flags )
    }
  }

  public class ParcelCreator : Parcelable.Creator<ExpressMachineData>
  {
    public override fun createFromParcel( source : Parcel ) : ExpressMachineData
    {
      // The writer always stores a non-null siteName here, so the non-null assertion holds for
      // parcels this class wrote.
      val siteName = source.readString()!!
      val machine = ExpressMachine.CREATOR.createFromParcel( source )

      val menuSize = source.readInt()
      // A count of 0 gives an empty list, and the loop below never runs.
      val menu = ArrayList<ExpressDrinkGroup>( menuSize )

      for( i in 0 until menuSize )
      {
        val next = ExpressDrinkGroup.CREATOR.createFromParcel( source )
        menu.add( next )
      }

      val lastOrderedProductPresent = source.readInt()

      // Only 0 means absent, so any other flag value is read as a product being present.
      val lastOrderedProduct =
          if( lastOrderedProductPresent == 0 )
          {
            null
          }
          else
          {
            LastOrderedExpressProduct.CREATOR.createFromParcel( source )
          }

      return ExpressMachineData( siteName, machine, menu, lastOrderedProduct )
    }

    public override fun newArray( size : Int ) : Array<ExpressMachineData?> = arrayOfNulls( size )
  }

  companion object
  {
    // @JvmField exposes CREATOR as a static field, which is where Android looks up the creator.
    @JvmField
    public val CREATOR : Parcelable.Creator<ExpressMachineData> = ParcelCreator()
  }
}
