/*
 * Holds one dimension resource id as a mutable static int.
 */
package app.resources.ids;

public final class DimenIds {
  public static int dimen1 = 2131165270;
}
