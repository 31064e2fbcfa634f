/*
 * Holds four reassignable public static int ids, each a literal, not a reference into R.
 */
package app.resources6;

public final class ResourceIdsGroupThree {
  public static int id_7f120002 = 2131886082;

  public static int id_7f120003 = 2131886083;

  public static int id_7f120004 = 2131886084;

  public static int id_7f12000e = 2131886094;

}
