/*
 * Holds one image resource id in a static, non-final int field.
 */
package app.ids;

public final class ImageIds {
  public static int logoResId = 2131230945;
}
