/*
 * Declares copy between two TextBuffers, char and int accessors, and an int comparison of two
 * TextReaders; no behaviour is fixed here.
 */
package app.text;

import app.textbuffer.TextBuffer;

public interface TextComparator {
    void copy(TextBuffer output, TextBuffer source, int length);
    char peekChar();
    int position();
    char nextChar();
    int compareRange(TextReader first, TextReader second);
}
