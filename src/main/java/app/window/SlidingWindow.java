/*
 * Keeps a fixed-size circular history of decoded bytes for LZ-style back-references. putByte and
 * copyMatch write at writePos up to the limit set by setLimit, while readFrom writes up to the
 * buffer end. copyOut returns everything written since its previous call and wraps writePos to 0
 * once it reaches the end. A match cut short by the limit is finished by repeatPending.
 */
package app.window;

import org.tukaani.xz.ArrayCache;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

public final class SlidingWindow {
    private int readPos = 0;
    private int writePos = 0;
    /**
     * Counts the bytes that hold real history; copyMatch rejects distances at or above it.
     */
    private int filledSize = 0;
    private int limit = 0;
    /**
     * The uncopied remainder of the last match and its distance, kept for repeatPending.
     */
    private int pendingLen = 0;
    private int lastDist = 0;
    private final int size;
    private final byte[] buffer;

    /**
     * A longer preset keeps only its last dictSize bytes, and readPos starts past them so copyOut
     * never returns them.
     */
    public SlidingWindow(int dictSize, byte[] presetDict, ArrayCache arrayCache) {
        this.size = dictSize;
        this.buffer = arrayCache.getByteArray(dictSize, false);
        if (presetDict != null) {
            int copyLen = Math.min(presetDict.length, dictSize);
            this.writePos = copyLen;
            this.filledSize = copyLen;
            this.readPos = copyLen;
            System.arraycopy(presetDict, presetDict.length - copyLen, this.buffer, 0, copyLen);
        }

    }

    /**
     * len is cut to the room left before the buffer end; for example, size 8, writePos 6 and len 5
     * reads 2 bytes.
     */
    public void readFrom(DataInputStream in, int len) throws IOException {
        len = Math.min(this.size - this.writePos, len);
        in.readFully(this.buffer, this.writePos, len);
        this.writePos += len;
        if (this.filledSize < this.writePos) {
            this.filledSize = this.writePos;
        }

    }

    public int copyOut(byte[] out, int offset) {
        int copyLen;
        if (this.writePos - this.readPos == 0) {
            copyLen = 0;
        } else {
            copyLen = this.writePos - this.readPos;
        }

        // For example, with size 8, readPos 5 and writePos 8, this copies 3 bytes and leaves both
        // positions at 0.
        if (this.writePos == this.size) {
            this.writePos = 0;
        }

        System.arraycopy(this.buffer, this.readPos, out, offset, copyLen);
        this.readPos = this.writePos;
        return copyLen;
    }

    /**
     * dist 0 is the last byte written; for example, size 8, writePos 1 and dist 2 reads index 6.
     */
    public int peekByte(int dist) {
        int pos = this.writePos - dist - 1;
        if (pos < 0) {
            pos += this.size;
        }

        return this.buffer[pos] & 255;
    }

    public int getWritePos() {
        return this.writePos;
    }

    public boolean hasPending() {
        return this.pendingLen > 0;
    }

    public boolean canWrite() {
        return this.writePos < this.limit;
    }

    public void flushTo(ArrayCache arrayCache) {
        arrayCache.putArray(this.buffer);
    }

    /**
     * Unchecked: callers check canWrite first, which keeps writePos inside the buffer.
     */
    public void putByte(byte value) {
        this.buffer[this.writePos++] = value;
        if (this.filledSize < this.writePos) {
            this.filledSize = this.writePos;
        }

    }

    // Copies len bytes starting dist + 1 bytes back; what does not fit below the limit stays pending.
    public void copyMatch(int dist, int len) throws IOException {
        int left;
        if (dist >= 0 && dist < this.filledSize) {
            left = this.limit - this.writePos;
            if (left > len) {
                left = len;
            }

            this.pendingLen = len - left;
            this.lastDist = dist;
            // From here on len holds the source position of the copy.
            len = this.writePos - dist - 1;
            // A negative source wraps: copy up to the buffer end first, reusing dist as that
            // count, then continue from 0.
            if (this.writePos - dist - 1 < 0) {
                len += this.size;
                dist = Math.min(this.size - len, left);
                System.arraycopy(this.buffer, len, this.buffer, this.writePos, dist);
                this.writePos += dist;
                left -= dist;
                if (left == 0) {
                    return;
                }

                len = 0;
            }

            // The source stays fixed and no chunk exceeds writePos minus source, so overlapping
            // copies repeat the pattern: writePos 10, dist 1 and len 5 copies 2 bytes, then 3.
            while (true) {
                int copySize = Math.min(left, this.writePos - len);
                System.arraycopy(this.buffer, len, this.buffer, this.writePos, copySize);
                this.writePos += copySize;
                left -= copySize;
                if (left <= 0) {
                    if (this.filledSize < this.writePos) {
                        this.filledSize = this.writePos;
                    }

                    return;
                }
            }
        } else {
            throw new CorruptedInputException();
        }
    }

    public void repeatPending() throws IOException {
        if (this.pendingLen > 0) {
            this.copyMatch(this.lastDist, this.pendingLen);
        }

    }

    /**
     * Zeroing the last byte makes peekByte(0) at writePos 0 read 0 instead of stale cache data.
     */
    public void reset() {
        this.limit = this.readPos = this.writePos = this.filledSize = 0;
        this.buffer[this.size - 1] = 0;
    }

    /**
     * Equals min(writePos + maxLen, size), computed without the sum so a large maxLen cannot
     * overflow; size 8, writePos 5 and maxLen 2 gives 7.
     */
    public void setLimit(int maxLen) {
        if (this.size - this.writePos <= maxLen) {
            this.limit = this.size;
        } else {
            this.limit = this.writePos + maxLen;
        }

    }
}
