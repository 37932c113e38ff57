/*
 * Encodes a short text with zxing's QRCodeWriter and turns the module matrix into a grey-level
 * image. QrCodeReader must read the text back both with default detection and with the
 * PURE_BARCODE hint. A blank image under that hint must raise NotFoundException.
 */
package qrcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import org.junit.Test;

public class QrCodeReaderTest {

    /** An image of the matrix that zxing's encoder drew, with a white margin. */
    public static BinaryBitmap image(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels go in row-major order at index y * width + x; a set module becomes opaque
                // black and an unset one opaque white, so the binarizer sees full contrast.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    @Test
    public void decodesWithTheDetectorAndAsPureBarcode() throws Exception {
        BinaryBitmap image = image(new QRCodeWriter().encode("pulse-wave 42", BarcodeFormat.QR_CODE, 210, 210));
        QrCodeReader reader = new QrCodeReader();

        assertEquals("pulse-wave 42", reader.decode(image).getText());
        assertEquals("pulse-wave 42", reader.decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test(expected = NotFoundException.class)
    public void aBlankImageHoldsNoPureBarcode() throws Exception {
        // A new BitMatrix has no bits set, so the 60 by 60 image is all white.
        new QrCodeReader().decode(image(new BitMatrix(60, 60)), Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
    }
}
