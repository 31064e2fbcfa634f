package text.format;

/**
 * A base class for {@link TextHandler} implementations whose checks return false and whose
 * other methods do nothing.
 */
public abstract class NoOpTextHandler implements TextHandler {

	/**
	 * Reports non-empty; resolve and getStyle stay abstract for subclasses to supply.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean contains(org.commonmark.node.Block style) {
		return false;
	}

	@Override
	public boolean isRtl() {
		return false;
	}

	/**
	 * apply, append and clear discard their input.
	 */
	@Override
	public void apply(org.commonmark.parser.InlineParser style) {

	}

	@Override
	public void append(CharSequence style) {

	}

	@Override
	public void clear() {

	}

}
