/*
 * Read-only access to a span of text: its bounds, length, handler and index.
 */
package text.format;

public interface TextRange {

	boolean isEmpty();

	CharSequence getText();

	int getStart();

	int getEnd();

	int getLength();

	TextHandler getSpan();

	int getIndex();

}
