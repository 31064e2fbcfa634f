/*
 * Three public static int ids, each equal to the number in its name.
 */
package app.resources4;

public final class StyleIds {
    public static int id_2131951616 = 2131951616;
    public static int id_2131951629 = 2131951629;
    public static int id_2131951630 = 2131951630;
}
