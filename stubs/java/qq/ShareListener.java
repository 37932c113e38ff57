package qq;

/**
 * Stands in for the Tencent QQ SDK's result listener (com.tencent.tauth.IUiListener; the QQ SDK is
 * not served here), under the name the code gives it.
 */
public interface ShareListener {
    void onComplete(Object response);

    void onError(ShareError error);

    void onCancel();

    void onProgress(int progress);
}
