package text.format;

/**
 * Span callbacks; NoOpTextHandler supplies inert defaults except resolve and getStyle.
 */
public interface TextHandler {

	Indent resolve(TextRange range);

	boolean isEmpty();

	boolean contains(cr.a_2 style);

	boolean isRtl();

	cr.a_2 getStyle();

	void apply(dr.a_2 style);

	void append(CharSequence style);

	void clear();

}
