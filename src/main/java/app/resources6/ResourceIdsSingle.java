/*
 * Holds one public, reassignable static int id given as a literal.
 */
package app.resources6;

public final class ResourceIdsSingle {
  public static int id_7f170004 = 2132213764;

}
