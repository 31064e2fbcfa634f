package app.io;

import app.text.TextBuffer;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Helpers for closing resources quietly and copying streams.
 */
public class IoUtils {

    /**
     * Platform separator char, so paths built with it match the host file system.
     */
    public static final char fileSeparator = File.separatorChar;

    /**
     * Set once in the static block below and never reassigned afterwards.
     */
    public static final String lineSeparator;

    static {
        String newline;
        // Printing an empty line captures the platform dependent line separator.
        TextBuffer sw = new TextBuffer(4);
        PrintWriter pw = new PrintWriter(sw);
        pw.println();
        // Read the buffer after println so it holds exactly the separator, e.g. "\n" or "\r\n".
        newline = sw.toString();
        pw.close();
        lineSeparator = newline;
    }

    /**
     * Null is ignored and an IOException from close is swallowed; unchecked exceptions still
     * propagate.
     */
    public static void closeQuietly(final Closeable input) {
        if (input == null) {
            return;
        }
        try {
            input.close();
        } catch (final IOException ignored) {
        }
    }

    public static void closeInputQuietly(final InputStream input) {
        closeQuietly(input);
    }

    public static void closeOutputQuietly(final OutputStream output) {
        closeQuietly(output);
    }

    /**
     * A null array is a no-op, and null elements are skipped by closeQuietly; one failing close
     * does not stop the rest.
     */
    public static void closeAllQuietly(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    /**
     * Copies all of the bytes from the InputStream to the OutputStream.
     * Returns -1 if the number of bytes is greater than Integer.MAX_VALUE.
     *
     * @param input The input stream
     * @param output The output stream
     * @return The byte count as an integer or -1 if too large
     * @throws IOException
     */
    public static int copyToInt(
            final InputStream input, final OutputStream output) throws IOException {
        // Copies the whole stream before the size check, so the bytes are written even when -1 is
        // returned.
        long count = copy(input, output);
        // A count of exactly Integer.MAX_VALUE still fits and is returned as is.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * All bytes are copied from the input stream, into the output stream using a buffer of the given size.
     * <p>
     * Note: the caller is responsible for managing the input and output stream.
     * </p>
     *
     * @param input The input stream
     * @param output The output stream
     * @param buffer_size the size of the buffer to be allocated for copying bytes
     * @return The count of the bytes copied.
     * @throws IOException
     */
    public static long copyWithBufferSize(
            final InputStream input, final OutputStream output, int buffer_size)
            throws IOException {
        // A zero size yields an empty buffer, which will never reach end of stream with
        // read(buffer).
        byte[] buffer = new byte[buffer_size];
        return copyWithBuffer(input, output, buffer);
    }

    /**
     * All bytes are copied from the input stream, into the output stream using a 4096 byte buffer.
     * <p>
     * Note: the caller is responsible for managing the input and output stream.
     * </p>
     *
     * @param input The input stream
     * @param output The output stream
     * @return The count of the bytes copied.
     * @throws IOException
     */
    public static long copy(final InputStream input, final OutputStream output)
            throws IOException {
        return copyWithBufferSize(input, output, 4096);
    }

    /**
     * All bytes are copied from the input stream, into the output stream using the provided buffer.
     * <p>
     * Note: the caller is responsible for managing the input and output stream.
     * </p>
     *
     * @param input The input stream
     * @param output The output stream
     * @param buffer The buffer used for copying
     * @return The count of the bytes copied.
     * @throws IOException
     */
    public static long copyWithBuffer(
            final InputStream input, final OutputStream output, final byte[] buffer) 
            throws IOException {
        long count = 0;
        int n = 0;
        // Loops until read returns -1; a read of 0 bytes writes nothing and keeps looping.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            // Counted as long so streams over 2 GB do not overflow the total.
            count += n;
        }
        return count;
    }
}
