/*
 * Supplies initProbs, which sets every probability to 1024, the midpoint of the 0..2048 scale
 * decodeBit uses.
 */
package app.compression.rangecoder;

import java.util.Arrays;

public abstract class RangeDecoderBase {

    public static final void initProbs(final short[] probs) {
        Arrays.fill(probs, (short) 1024);
    }
}
