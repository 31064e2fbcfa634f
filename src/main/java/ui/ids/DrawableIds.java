/*
 * Three public static ints; they are not final, so they are not inlined into callers at compile
 * time.
 */
package ui.ids;

public final class DrawableIds {
	public static int drawableOne = 2131231055;

	public static int drawableTwo = 2131231057;

	public static int drawableThree = 2131231059;
}
