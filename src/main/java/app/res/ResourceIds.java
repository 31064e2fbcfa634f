/*
 * Exposes one integer resource identifier through a public static field that any code can read or
 * reassign.
 */
package app.res;

public final class ResourceIds {
    public static int resourceId = 2131230866;
}
