/*
 * A table of public static int fields, each set to a literal, with no methods; callers read the
 * fields directly by name.
 */
package app.resources3;

/**
 * The fields are not final, so they are not compile-time constants. They cannot be switch case
 * labels, and any code can reassign them.
 */
public final class ViewIds {

  public static int view7f0a0529 = 2131363113;

  public static int view7f0a052a = 2131363114;

  public static int view7f0a052b = 2131363115;

  public static int view7f0a0539 = 2131363129;

  public static int view7f0a055b = 2131363163;

  public static int view7f0a056e = 2131363182;

  public static int view7f0a0572 = 2131363186;

  public static int view7f0a05aa = 2131363242;

  public static int view7f0a05ab = 2131363243;

  public static int view7f0a05d8 = 2131363288;

  public static int view7f0a05d9 = 2131363289;

  public static int view7f0a05eb = 2131363307;

  public static int view7f0a05ec = 2131363308;

  public static int view7f0a05ef = 2131363311;

  public static int view7f0a05fb = 2131363323;

  /**
   * The order restarts: the values drop from 2131363323 to 2131361848 and then rise to 2131363112.
   * That top value is just below the first field's 2131363113, so the two blocks do not overlap.
   */
  public static int view7f0a0038 = 2131361848;

  public static int view7f0a0039 = 2131361849;

  public static int view7f0a003a = 2131361850;

  public static int view7f0a003d = 2131361853;

  public static int view7f0a003e = 2131361854;

  public static int view7f0a0048 = 2131361864;

  public static int view7f0a0054 = 2131361876;

  public static int view7f0a0056 = 2131361878;

  public static int view7f0a0057 = 2131361879;

  public static int view7f0a0077 = 2131361911;

  public static int view7f0a00d0 = 2131362000;

  public static int view7f0a01bf = 2131362239;

  public static int view7f0a01c1 = 2131362241;

  public static int view7f0a01db = 2131362267;

  public static int view7f0a01dc = 2131362268;

  public static int view7f0a01ec = 2131362284;

  public static int view7f0a0240 = 2131362368;

  public static int view7f0a02d3 = 2131362515;

  public static int view7f0a0463 = 2131362915;

  public static int view7f0a051b = 2131363099;

  public static int view7f0a051c = 2131363100;

  public static int view7f0a051d = 2131363101;

  public static int view7f0a0525 = 2131363109;

  public static int view7f0a0526 = 2131363110;

  public static int view7f0a0527 = 2131363111;

  public static int view7f0a0528 = 2131363112;
}
