/*
 * A table of public static int fields, each set to a literal, with no methods; callers read the
 * fields directly.
 */
package app.resources3;

/**
 * The fields are not final, so they are not compile-time constants. They are read at runtime,
 * cannot be switch case labels, and may be reassigned by any code.
 */
public final class DrawableIds {

  /**
   * From here to drawable7f080087 the values rise by exactly one, from 2131230846 to 2131230855.
   */
  public static int drawable7f08007e = 2131230846;

  public static int drawable7f08007f = 2131230847;

  public static int drawable7f080080 = 2131230848;

  public static int drawable7f080081 = 2131230849;

  public static int drawable7f080082 = 2131230850;

  public static int drawable7f080083 = 2131230851;

  public static int drawable7f080084 = 2131230852;

  public static int drawable7f080085 = 2131230853;

  public static int drawable7f080086 = 2131230854;

  public static int drawable7f080087 = 2131230855;

  /**
   * The run breaks here: 2131230856 is absent, so this field jumps from 2131230855 to 2131230857.
   * Code must not assume the values step by one.
   */
  public static int drawable7f080089 = 2131230857;

  public static int drawable7f08008a = 2131230858;

  public static int drawable7f08008b = 2131230859;

  public static int drawable7f08008c = 2131230860;

  public static int drawable7f08008d = 2131230861;

  public static int drawable7f08008e = 2131230862;

  public static int drawable7f08008f = 2131230863;

  public static int drawable7f080090 = 2131230864;

  public static int drawable7f080091 = 2131230865;

  /**
   * The order restarts at a lower value. The block below runs from 2131230788 to 2131230840 with
   * several gaps, and lies wholly below the block above, which starts at 2131230846.
   */
  public static int drawable7f080044 = 2131230788;

  public static int drawable7f080046 = 2131230790;

  public static int drawable7f080047 = 2131230791;

  public static int drawable7f080048 = 2131230792;

  public static int drawable7f08004b = 2131230795;

  public static int drawable7f08004c = 2131230796;

  public static int drawable7f08004d = 2131230797;

  public static int drawable7f08004e = 2131230798;

  public static int drawable7f080053 = 2131230803;

  public static int drawable7f080054 = 2131230804;

  public static int drawable7f080055 = 2131230805;

  public static int drawable7f080057 = 2131230807;

  public static int drawable7f080058 = 2131230808;

  public static int drawable7f080059 = 2131230809;

  public static int drawable7f08005c = 2131230812;

  public static int drawable7f08005e = 2131230814;

  public static int drawable7f08005f = 2131230815;

  public static int drawable7f080061 = 2131230817;

  public static int drawable7f080062 = 2131230818;

  public static int drawable7f080063 = 2131230819;

  public static int drawable7f080069 = 2131230825;

  public static int drawable7f080074 = 2131230836;

  public static int drawable7f080075 = 2131230837;

  public static int drawable7f080076 = 2131230838;

  public static int drawable7f080077 = 2131230839;

  public static int drawable7f080078 = 2131230840;
}
