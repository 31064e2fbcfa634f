/*
 * A handler that resolves a TextRange to an Indent, reports checks on its own state, and accepts
 * style and text.
 */
package text.format;

public interface TextHandler {

	Indent resolve(TextRange range);

	boolean isEmpty();

	boolean contains(org.commonmark.node.Block style);

	boolean isRtl();

	org.commonmark.node.Block getStyle();

	void apply(org.commonmark.parser.InlineParser style);

	void append(CharSequence style);

	void clear();

}
