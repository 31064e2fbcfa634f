/*
 * Carries the store finder screen's two navigation arguments and converts them to and from a
 * Bundle under the keys "storeFinderMode" and "selectionType". toBundle stores each value as
 * Parcelable or Serializable, whichever its declared class implements. fromBundle reads both back
 * and throws if either is missing, null or of an unsupported class. equals, hashCode and toString
 * give the class value semantics over both fields.
 */
package storefinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

class StoreFinderFragmentArgs(
  val storeFinderMode: StoreFinderMode,
  val selectionType: SelectionType
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the instance. Parcelable is tried first, so a
    // class implementing both is stored as Parcelable, while an enum, being Serializable, takes
    // the second branch.
    if (Parcelable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
      result.putParcelable("storeFinderMode", storeFinderMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
      result.putSerializable("storeFinderMode", storeFinderMode as Serializable)
    } else {
      throw UnsupportedOperationException("${StoreFinderMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.putParcelable("selectionType", selectionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
      result.putSerializable("selectionType", selectionType as Serializable)
    } else {
      throw UnsupportedOperationException("${SelectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoreFinderFragmentArgs) return false
    if (storeFinderMode != other.storeFinderMode) return false
    return selectionType == other.selectionType
  }

  /**
   * Combines the same two fields that equals compares, so equal arguments hash alike.
   */
  override fun hashCode(): Int {
    var result = storeFinderMode.hashCode()
    result = 31 * result + selectionType.hashCode()
    return result
  }

  override fun toString(): String {
    return "StoreFinderFragmentArgs(storeFinderMode=$storeFinderMode, selectionType=$selectionType)"
  }

  companion object ArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreFinderFragmentArgs {
      // Sets the class loader the Bundle uses when unmarshalling the stored values, so that the
      // app's own classes can be resolved.
      bundle.setClassLoader(StoreFinderFragmentArgs::class.java.classLoader)
      val __storeFinderMode : StoreFinderMode?
      if (bundle.containsKey("storeFinderMode")) {
        if (Parcelable::class.java.isAssignableFrom(StoreFinderMode::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreFinderMode::class.java)) {
          // bundle.get returns the raw stored object, and the cast throws ClassCastException if
          // the key holds a value of another type.
          __storeFinderMode = bundle.get("storeFinderMode") as StoreFinderMode?
        } else {
          throw UnsupportedOperationException(StoreFinderMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storeFinderMode == null) {
          throw IllegalArgumentException("Argument \"storeFinderMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeFinderMode\" is missing and does not have an android:defaultValue")
      }
      val __selectionType : SelectionType?
      if (bundle.containsKey("selectionType")) {
        if (Parcelable::class.java.isAssignableFrom(SelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectionType::class.java)) {
          __selectionType = bundle.get("selectionType") as SelectionType?
        } else {
          throw UnsupportedOperationException(SelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionType == null) {
          throw IllegalArgumentException("Argument \"selectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectionType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every missing or null path has already thrown, so
      // smart casts allow this constructor call.
      return StoreFinderFragmentArgs(__storeFinderMode, __selectionType)
    }
  }
}
