/*
 * Range decoder that pulls each byte straight from an InputStream. The constructor reads the zero
 * lead byte and the 4-byte starting code. normalize then reads one more byte whenever range drops
 * below 2^24.
 */
package app.compression.rangecoder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromStream extends RangeDecoder {

	private final DataInputStream inData;

	public RangeDecoderFromStream(InputStream inStream)
			throws IOException{
	    inData = new DataInputStream(inStream);
        final int read = inData.readUnsignedByte();
		if (read != 0x00)
    		throw new CorruptedInputException();

		code = inData.readInt();

		range = 0xFFFFFFFF;
	}

	@Override
	public void normalize()
			throws IOException{
		if ((range & ~0xFFFFFF) == 0) {
			code = (code << 8) | inData.readUnsignedByte();
			range <<= 8;
		}
	}

	public boolean isFinished() {
		// Only code is checked, because this class does not track how many bytes remain in the
		// stream.
		return code == 0;
	}
}
