/*
 * Public static non-final ints, so callers read the current values and may reassign them.
 */
package ui.ids;

public final class AttrIds {
	public static int attrOne = 2130968625;

	public static int attrTwo = 2130969204;

	public static int attrThree = 2130969475;
}
