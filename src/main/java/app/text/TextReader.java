/*
 * Declares four no-argument queries, two boolean and two int; implementations define their
 * meaning.
 */
package app.text;

public interface TextReader {
    boolean isEmpty();
    int offset();
    boolean hasNext();
    int length();
}
