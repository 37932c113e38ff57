package reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.ChecksumException;

import java.lang.reflect.Method;

import org.junit.Test;

public class ReedSolomonDecoderTest {

    private static final int CHECK_SYMBOLS = 8;

    /** Data followed by the check symbols that zxing's PDF417 encoder computes for them. */
    private static int[] codeWord() throws Exception {
        String data = "\u0005\u01c5\u0021\u0300\u0007";
        Method ec = Class.forName("com.google.zxing.pdf417.encoder.PDF417ErrorCorrection")
                .getDeclaredMethod("generateErrorCorrection", CharSequence.class, int.class);
        ec.setAccessible(true);
        String all = data + ec.invoke(null, data, 2);
        return all.chars().toArray();
    }

    @Test
    public void correctsAFewCorruptedSymbols() throws Exception {
        int[] sent = codeWord();
        int[] received = sent.clone();
        received[0] = 100;
        received[3] = 0;
        received[9] = 928;

        assertEquals(3, new ReedSolomonDecoder().decode(received, CHECK_SYMBOLS, null));
        assertArrayEquals(sent, received);
        assertEquals(0, new ReedSolomonDecoder().decode(received, CHECK_SYMBOLS, null));
    }

    @Test(expected = ChecksumException.class)
    public void refusesTooManyCorruptedSymbols() throws Exception {
        int[] received = codeWord();
        for (int i = 0; i < 6; i++) {
            received[i] = (received[i] + 17 * (i + 1)) % 929;
        }
        new ReedSolomonDecoder().decode(received, CHECK_SYMBOLS, null);
    }
}
