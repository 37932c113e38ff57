package payment;

/**
 * Stands in for a payment service's result (billing is not rebuilt here): the result text it is
 * given is kept as its info, and its status is never one of a payment made or under way, so it
 * always answers unpaid.
 */
public class PayResult {
    /** No payment service is reached here. */
    private static final String UNPAID = "unpaid";

    private final String resultInfo;

    public PayResult(String rawResult) {
        this.resultInfo = rawResult;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getResultStatus() {
        return UNPAID;
    }
}
