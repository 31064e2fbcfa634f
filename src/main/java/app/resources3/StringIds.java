/*
 * Four public static int fields with literal values. They are not final, so callers read them at
 * runtime.
 */
package app.resources3;

public final class StringIds {

  public static int string7f1502ee = 2132083438;

  public static int string7f15034c = 2132083532;

  public static int string7f150358 = 2132083544;

  public static int string7f150359 = 2132083545;
}
