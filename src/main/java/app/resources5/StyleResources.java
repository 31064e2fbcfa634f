/*
 * Holds integer style resource ids as mutable public static fields.
 */
package app.resources5;

public final class StyleResources {

    public static int themeTalneNo = 2132017295;
    public static int themeBasketList = 2132017297;
    public static int themeEmptyBasket = 2132017302;
}
