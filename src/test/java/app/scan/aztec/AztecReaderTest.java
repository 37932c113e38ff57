/*
 * Encodes a text as a 150×150 Aztec bit matrix with ZXing's AztecWriter and turns it into an image
 * through QrCodeReaderTest's helper. It then checks that AztecReader returns the same text and
 * format.
 */
package app.scan.aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecWriter;

import org.junit.Test;

import qrcode.QrCodeReaderTest;

public class AztecReaderTest {

    @Test
    public void decodesAnAztecCodeThatTheEncoderDrew() throws Exception {
        Result result = new AztecReader().decode(
                QrCodeReaderTest.image(new AztecWriter().encode("bracelet 7F:3A", BarcodeFormat.AZTEC, 150, 150)));

        assertEquals("bracelet 7F:3A", result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    }
}
