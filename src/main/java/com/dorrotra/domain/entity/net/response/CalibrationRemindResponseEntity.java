/*
 * Holds two flags that are set independently and derives a combined show value from them.
 */
package com.dorrotra.domain.entity.net.response;

public class CalibrationRemindResponseEntity {

    private boolean remind;
    private boolean overdue;

    public boolean isOverdue() {
        return overdue;
    }

    public boolean isRemind() {
        return remind;
    }

    /**
     * True only when both flags are set; remind true with overdue false gives false.
     */
    public boolean isShowRemind() {
        return remind && overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }


}
