/*
 * Carries the overview flow type as a navigation argument, stored in a Bundle under the key
 * "overviewFlowType". toBundle checks by reflection whether OverviewFlowType's class is Parcelable
 * or Serializable and stores the value that way. fromBundle reads the same key back. A missing key
 * or a null value raises IllegalArgumentException, and a type that implements neither interface
 * raises UnsupportedOperationException in both directions.
 */
package app.di.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.brilevia.costa.costa.features.overview.OverviewFlowType

data class OverviewFragmentArgs(
  val overviewFlowType: OverviewFlowType,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod", "LongMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OverviewFlowType::class.java)) {
      result.putParcelable("overviewFlowType", overviewFlowType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OverviewFlowType::class.java)) {
      result.putSerializable("overviewFlowType", overviewFlowType as Serializable)
    } else {
      throw UnsupportedOperationException(OverviewFlowType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun fromBundle(bundle: Bundle): OverviewFragmentArgs {
      // The app's class loader is set on the Bundle so Parcelable values of app classes can be
      // unmarshalled when read.
      bundle.setClassLoader(OverviewFragmentArgs::class.java.classLoader)
      val __overviewFlowType : OverviewFlowType?
      if (bundle.containsKey("overviewFlowType")) {
        if (Parcelable::class.java.isAssignableFrom(OverviewFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(OverviewFlowType::class.java)) {
          // bundle.get is untyped, so a value of another type under this key fails the cast with
          // ClassCastException.
          __overviewFlowType = bundle.get("overviewFlowType") as OverviewFlowType?
          if (__overviewFlowType == null) {
            throw IllegalArgumentException(
                "Argument \"overviewFlowType\" is marked as non-null but was passed a null value."
                )
          }
        } else {
          throw UnsupportedOperationException(OverviewFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"overviewFlowType\" is missing and does not have an android:defaultValue"
            )
      }
      return OverviewFragmentArgs(__overviewFlowType)
    }
  }
}
