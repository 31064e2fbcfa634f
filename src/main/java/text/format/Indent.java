/*
 * Factories for indents. ofStart and ofEnd pass -1 for the unset side, unbounded passes -1 for
 * both sides with true, and none returns null.
 */
package text.format;

public class Indent {

	protected Indent() {

	}

	public static Indent ofStart(int start) {
		return new zq.b_2(-1, start, false);
	}

	public static Indent ofEnd(int end) {
		return new zq.b_2(end, -1, false);
	}

	public static Indent unbounded() {
		return new zq.b_2(-1, -1, true);
	}

	/**
	 * @return null
	 */
	public static Indent none() {
		return null;
	}

}
