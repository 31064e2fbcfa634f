/*
 * Holds eight drawable resource ids as mutable static ints, named only by their position.
 */
package app.resources.ids;

public final class DrawableIds {
  public static int drawable1 = 2131231080;
  public static int drawable2 = 2131231081;

  public static int drawable3 = 2131231091;
  public static int drawable4 = 2131231147;
  public static int drawable5 = 2131231173;
  public static int drawable6 = 2131231174;
  public static int drawable7 = 2131231334;
  public static int drawable8 = 2131231335;
}
