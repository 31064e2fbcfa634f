/*
 * Two mutable public static ints; ui.resources holds a separate DimenIds class.
 */
package ui.ids;

public final class DimenIds {
	public static int dimenOne = 2131165340;

	public static int dimenTwo = 2131165341;
}
