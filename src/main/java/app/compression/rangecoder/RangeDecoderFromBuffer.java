/*
 * Range decoder that reads its compressed bytes from an in-memory buffer. init checks and consumes
 * a 5-byte header from a stream, then copies the remaining bytes to the end of the buffer, so
 * normalize reads forward until pos reaches the buffer length. init must run before decoding, and
 * finishTo passes the buffer on to a ByteSink.
 */
package app.compression.rangecoder;

import java.io.DataInputStream;
import java.io.IOException;

import cache.ByteSink;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromBuffer extends RangeDecoder
{
	private final byte[] buffer;
	private int pos;

	public RangeDecoderFromBuffer(int inputSizeMax, ByteSink inData) {
		buffer = inData.readBytes(inputSizeMax - 5, false);
		// Until init runs, pos marks the buffer as already fully consumed.
		pos = this.buffer.length;
	}

	@Override
	public void normalize() throws IOException {
		if ((range & ~0xFFFFFF) == 0) {
			try {
				code =(code << 8)
					  | (buffer[pos++] & 0xFF);
				range <<= 8;
			} catch (ArrayIndexOutOfBoundsException e) {
				// Reading past the end of the buffer means the input ran out early, which is
				// reported as corrupt data.
				throw new CorruptedInputException();
			}
		}
	}

	public boolean isFinished() {
		return pos == buffer.length && code == 0;
	}

	public void init(DataInputStream in, int size) throws IOException {
		if (size < 5)
			throw new CorruptedInputException();

		// The first byte must be zero.
		if (in.readUnsignedByte() != 0x00)
			throw new CorruptedInputException();

		code = in.readInt();
		range = 0xFFFFFFFF;

		int initSize = size - 5;
		// With size 20, the last 15 slots receive the data and pos starts at buffer.length - 15.
		in.readFully(buffer, pos = buffer.length - initSize, initSize);
	}

	public void finishTo(ByteSink outData) {
		outData.writeTo(buffer);
	}
}
