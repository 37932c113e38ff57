package qq;

/**
 * Stands in for the Tencent QQ SDK's error (com.tencent.tauth.UiError; the QQ SDK is not served
 * here), under the name the code gives it: a code and a message.
 */
public class ShareError {
    /** Told when the request cannot be made: no QQ app or QQ service can be reached here. */
    public static final int CODE_UNAVAILABLE = -1;

    public final int errorCode;
    public final String errorMessage;

    public ShareError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static ShareError unavailable() {
        return new ShareError(CODE_UNAVAILABLE, "QQ is not available");
    }
}
