/*
 * Detector result for an Aztec symbol that adds, to the sampled bit matrix and result points held
 * by the base class, whether the symbol is compact and its counts of data blocks and layers. All
 * three extras are fixed at construction.
 */
package app.scan.aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectionResult extends DetectorResult {

    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    public AztecDetectionResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getLayers() {
        return nbLayers;
    }

    public int getDataBlocks() {
        return nbDatablocks;
    }

    public boolean isCompact() {
        return compact;
    }
}
