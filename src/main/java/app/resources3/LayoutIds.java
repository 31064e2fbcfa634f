/*
 * A table of public static int fields, each set to a literal. They are not final, so they are read
 * at runtime and cannot be switch case labels.
 */
package app.resources3;

public final class LayoutIds {

  /**
   * Values climb from 2131558400 with gaps, for example 2131558403 to 2131558405 and 2131558405 to
   * 2131558411.
   */
  public static int layout7f0d0000 = 2131558400;

  public static int layout7f0d0002 = 2131558402;

  public static int layout7f0d0003 = 2131558403;

  public static int layout7f0d0005 = 2131558405;

  public static int layout7f0d000b = 2131558411;

  public static int layout7f0d000c = 2131558412;

  public static int layout7f0d000d = 2131558413;

  public static int layout7f0d000e = 2131558414;

  public static int layout7f0d000f = 2131558415;

  public static int layout7f0d0010 = 2131558416;

  public static int layout7f0d0011 = 2131558417;

  public static int layout7f0d0012 = 2131558418;

  public static int layout7f0d0013 = 2131558419;

  public static int layout7f0d0015 = 2131558421;

  public static int layout7f0d0016 = 2131558422;

  public static int layout7f0d0017 = 2131558423;

  public static int layout7f0d0018 = 2131558424;

  public static int layout7f0d0019 = 2131558425;

  /**
   * This last value, 2131558757, sits far past the run above, which ends at 2131558425.
   */
  public static int layout7f0d0165 = 2131558757;
}
