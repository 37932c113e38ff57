/*
 * Immutable report of a status code with progress and total counts.
 */
package app.device.data;

public class FirmStateData {
    private int progress;
    private int status;
    private int total;

    /**
     * Arguments come in the order status, progress, total, which differs from the order the fields
     * are declared in.
     */
    public FirmStateData(int status, int progress, int total) {
        this.status = status;
        this.total = total;
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTotal() {
        return this.total;
    }

    public String toString() {
        return "FirmStateData{status=" + this.status + ", progress=" + this.progress + ", total=" + this.total + '}';
    }
}
