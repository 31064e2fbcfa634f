/*
 * A table of public static int fields, each set to a literal. The class has no methods; callers
 * read the fields directly by name.
 */
package app.resources3;

/**
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, are read at runtime instead of being inlined, and any code can reassign them.
 */
public final class AttrIds {

  /**
   * The values are not contiguous (2130968952, then 2130968978, then 2130968984), so no field can
   * be derived from another by adding an offset.
   */
  public static int attr7f040178 = 2130968952;

  public static int attr7f040192 = 2130968978;

  public static int attr7f040198 = 2130968984;

  public static int attr7f04023a = 2130969146;

  public static int attr7f0402d6 = 2130969302;

  public static int attr7f0402d7 = 2130969303;

  public static int attr7f04039b = 2130969499;

  public static int attr7f0403c9 = 2130969545;

  public static int attr7f0403cb = 2130969547;

  public static int attr7f0403e9 = 2130969577;

  public static int attr7f0403ec = 2130969580;

  public static int attr7f040426 = 2130969638;

  public static int attr7f040461 = 2130969697;

  public static int attr7f0404b1 = 2130969777;

  public static int attr7f0404f2 = 2130969842;

  public static int attr7f0404f3 = 2130969843;

  /**
   * The order restarts here. From this field on, the values are lower than all of those above, so
   * the declaration order is not sorted and code must not rely on it.
   */
  public static int attr7f040005 = 2130968581;

  public static int attr7f040006 = 2130968582;

  public static int attr7f040008 = 2130968584;

  public static int attr7f04000a = 2130968586;

  public static int attr7f04000b = 2130968587;

  public static int attr7f04000c = 2130968588;

  public static int attr7f04000d = 2130968589;

  public static int attr7f04000f = 2130968591;

  public static int attr7f04001b = 2130968603;

  public static int attr7f04001f = 2130968607;

  public static int attr7f040022 = 2130968610;

  public static int attr7f040023 = 2130968611;

  public static int attr7f04002c = 2130968620;

  public static int attr7f04002d = 2130968621;

  public static int attr7f04002e = 2130968622;

  public static int attr7f040046 = 2130968646;

  public static int attr7f040095 = 2130968725;

  public static int attr7f0400bb = 2130968763;

  public static int attr7f0400c6 = 2130968774;

  public static int attr7f0400ff = 2130968831;

  public static int attr7f040101 = 2130968833;

  public static int attr7f040103 = 2130968835;

  public static int attr7f040104 = 2130968836;

  public static int attr7f040105 = 2130968837;

  public static int attr7f040119 = 2130968857;

  public static int attr7f040126 = 2130968870;
}
