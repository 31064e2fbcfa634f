/*
 * Two public static int fields; they are non-final, so every read sees any reassignment.
 */
package ui.ids;

public final class ColorIds {
	public static int colorOne = 2131099706;

	public static int colorTwo = 2131099707;
}
