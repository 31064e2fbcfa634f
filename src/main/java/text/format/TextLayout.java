/*
 * An abstract layout made from handlers through of, adjusted by withStart and withEnd, and
 * finished by build; none returns null.
 */
package text.format;

public abstract class TextLayout {

	protected TextLayout() {

	}

	/**
	 * @return null
	 */
	public static TextLayout none() {
		return null;
	}

	public static TextLayout of(TextHandler... renderers) {
		return new zq.d_2(renderers);
	}

	public abstract TextLayout withStart(int start);

	public abstract TextLayout withEnd(int end);

	public abstract TextLayout build();

}
