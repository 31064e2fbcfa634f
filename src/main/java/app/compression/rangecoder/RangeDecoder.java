/*
 * Decodes bits from a range-coded stream using adaptive probabilities on an 11-bit scale, with
 * subclasses supplying normalize to shift one more input byte into code. decodeBit is the core
 * step. The two bit-tree methods build multi-bit symbols from it, and decodeDirectBits reads fixed
 * bits that use no probability.
 */
package app.compression.rangecoder;

import java.io.IOException;

public abstract class RangeDecoder extends RangeDecoderBase
{
	int range = 0;
	int code = 0;

	public int decodeBit(short[] probs, int index) throws IOException {
		normalize();

		int prob = probs[index];
		int bound =(range >>> 11)* prob;
		int bit;

		// Compare code and bound as if they were unsigned 32-bit integers.
		if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
			range = bound;
			// With prob 1024, a 0 raises it to 1024 + (1024 >>> 5) = 1056, and a 1 lowers it to
			// 1024 - 32 = 992.
			probs[index] =(short)(prob
					+((2048 - prob)
							>>> 5));
			bit = 0;
		} else {
			range -= bound;
			code -= bound;
			probs[index] =(short)(prob - (prob >>> 5));
			bit = 1;
		}

		return bit;
	}

	public int bitTreeDecode(short[] probs) throws IOException {
		int index = 1;

		do {
			// For an 8-entry table, bits 1, 0, 1 move index through 3, 6 and 13, and the method
			// returns 13 - 8 = 5.
			index =(index << 1) | decodeBit(probs, index);
		} while (index < probs.length);

		return index - probs.length;
	}

	public int decodeDirectBits(int count) throws IOException {
		int result = 0;

		do {
			normalize();

			// t is 1 when code < range; otherwise range is subtracted
			// from code and a 1 bit is produced.
			range >>>= 1;
			int t =(code - range) >>> 31;
			code -= range &(t - 1);
			result = (result << 1) | (1 - t);
		} while (--count != 0);

		return result;
	}

	public int bitTreeReverseDecode(short[] probs) throws IOException {
		int result = 0;
		int index = 1;

		for (int i = 0; ; ++i) {
			int bit = decodeBit(probs, index);
			index = index << 1 | bit;
			// Bits are placed least significant first: bits 1, 1, 0 on an 8-entry table give
			// result 3.
			result |= bit << i;
			if (index >= probs.length) {
				break;
			}
		}

		return result;
	}

	public abstract void normalize() throws IOException ;
}
