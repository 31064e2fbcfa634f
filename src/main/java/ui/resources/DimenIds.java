/*
 * Two consecutive mutable public static ints, separate from ui.ids.DimenIds.
 */
package ui.resources;

public final class DimenIds {
	public static int dimenFirst = 2131165275;

	public static int dimenSecond = 2131165276;
}
