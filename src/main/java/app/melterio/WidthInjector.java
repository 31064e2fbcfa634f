/*
 * Sets the markerIconRes field of a ConfirmStoreDialog to the given int, with no check on the
 * value.
 */
package app.melterio;

public final class WidthInjector {

  public static void injectMarkerIconRes(ConfirmStoreDialog instance, int markerIconRes) {
    instance.markerIconRes = markerIconRes;
  }
}
