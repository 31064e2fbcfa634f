/*
 * Seven public static int fields with consecutive values; they are non-final, so each read fetches
 * the current, reassignable value.
 */
package ui.ids;

public final class StringIds {
	public static int stringOne = 2132017287;

	public static int stringTwo = 2132017288;

	public static int stringThree = 2132017289;

	public static int stringFour = 2132017290;

	public static int stringFive = 2132017291;

	public static int stringSix = 2132017292;

	public static int stringSeven = 2132017293;
}
