/*
 * Static, non-final int fields holding string resource ids. Because they are not compile-time
 * constants, code that reads them gets the current value, and an assignment anywhere would change
 * it for every reader.
 */
package app.ids;

public final class StringIds {
  public static int stringResA = 2132017383;

  public static int stringResB = 2132017384;

  public static int stringResC = 2132017385;

  public static int stringResD = 2132017386;

  public static int stringResE = 2132017387;

  public static int stringResF = 2132017388;

  public static int stringResG = 2132017389;

  public static int stringResH = 2132017390;

  public static int stringResI = 2132017392;

  public static int stringResJ = 2132017393;

  public static int stringResK = 2132017394;

  public static int stringResL = 2132017395;

  public static int stringResM = 2132017396;

  public static int stringResN = 2132017397;

  public static int stringResO = 2132017398;
}
