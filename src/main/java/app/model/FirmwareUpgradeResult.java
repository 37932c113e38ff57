/*
 * Wraps one save-success flag fixed by the constructor; with no getter, toString is the only
 * reader.
 */
package app.model;

/**
 * 固件升级结果
 */
public class FirmwareUpgradeResult {
    private boolean saveSuccess;

    public FirmwareUpgradeResult(boolean saveSuccess) {
        this.saveSuccess = saveSuccess;
    }

    @Override
    public String toString() {
        return "FirmwareUpgradeResult{" +
                "saveSuccess=" + saveSuccess +
                '}';
    }
}
