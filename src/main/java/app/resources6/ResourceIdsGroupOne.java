/*
 * Holds four public static int ids as literals, not read from R.
 */
package app.resources6;

public final class ResourceIdsGroupOne {
  public static int id_7f0f0000 = 2131689472;

  public static int id_7f0f0001 = 2131689473;

  public static int id_7f0f0002 = 2131689474;

  public static int id_7f0f0003 = 2131689475;

}
