/*
 * Thirteen public static int ids, each equal to the number in its name; none is final, so none can
 * serve as a switch case label.
 */
package app.resources4;

public final class StringIds {
    public static int id_2131886081 = 2131886081;
    public static int id_2131886082 = 2131886082;
    public static int id_2131886085 = 2131886085;
    public static int id_2131886086 = 2131886086;
    public static int id_2131886087 = 2131886087;
    public static int id_2131886088 = 2131886088;
    public static int id_2131886089 = 2131886089;
    public static int id_2131886090 = 2131886090;
    public static int id_2131886091 = 2131886091;
    public static int id_2131886092 = 2131886092;
    public static int id_2131886093 = 2131886093;
    public static int id_2131886095 = 2131886095;
    public static int id_2131886096 = 2131886096;
}
