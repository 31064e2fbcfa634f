/*
 * Supplies text together with the TextHandler returned by getRenderer.
 */
package text.format;

public interface TextSource {

	CharSequence getText();

	TextHandler getRenderer();

}
