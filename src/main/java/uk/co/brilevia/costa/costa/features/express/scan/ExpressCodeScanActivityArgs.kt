/*
 * Moves the scan mode into and out of a Bundle under one key that both methods share, so that key
 * must match in each.
 */
package uk.co.brilevia.costa.costa.features.express.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode

/**
 * The scan screen's arguments, under the key "expressScanMode" that the navigation actions to this
 * screen write (DashboardNavigationActions, OrderFragmentDirections).
 */
data class ExpressCodeScanActivityArgs(
  val expressScanMode: ExpressScanMode,
) : NavArgs {
  /**
   * Branches on the class, not the value, so the same branch runs on every call.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // An enum is Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ExpressScanMode::class.java)) {
      result.putParcelable("expressScanMode", expressScanMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExpressScanMode::class.java)) {
      result.putSerializable("expressScanMode", expressScanMode as Serializable)
    } else {
      throw UnsupportedOperationException(ExpressScanMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /** Read by navArgs() through reflection, hence @JvmStatic. */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExpressCodeScanActivityArgs {
      // Set so that classes from the app's class loader can be rebuilt when the value is read.
      bundle.setClassLoader(ExpressCodeScanActivityArgs::class.java.classLoader)
      if (!bundle.containsKey("expressScanMode")) {
        throw IllegalArgumentException("Required argument \"expressScanMode\" is missing and does not have an android:defaultValue")
      }
      // A value of another type fails the cast with ClassCastException, while a null value takes
      // the elvis branch.
      val expressScanMode = bundle.get("expressScanMode") as ExpressScanMode?
        ?: throw IllegalArgumentException(
            "Argument \"expressScanMode\" is marked as non-null but was passed a null value.")
      return ExpressCodeScanActivityArgs(expressScanMode)
    }
  }
}
