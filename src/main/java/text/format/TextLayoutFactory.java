/*
 * Builds a TextLayout from a TextRange and a TextSource.
 */
package text.format;

public interface TextLayoutFactory {

	TextLayout createLayout(TextRange text, TextSource state);

}
