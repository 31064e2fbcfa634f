package text.format;

/**
 * A base implementation for {@link TextLayoutFactory}.
 */
public abstract class BaseTextFactory implements TextLayoutFactory {

}
