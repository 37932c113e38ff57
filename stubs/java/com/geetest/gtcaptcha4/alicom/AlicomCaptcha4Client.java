package com.geetest.gtcaptcha4.alicom;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stands in for the Geetest captcha client (com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
 * the captcha SDK and its verification service are not served here). No captcha can be shown or
 * solved, so a verification never succeeds: verifyWithCaptcha tells the failure listener, and the
 * success listener, which would receive the proof, is never called.
 */
public class AlicomCaptcha4Client {
    public static final String ERROR_UNAVAILABLE = "captcha service unavailable";

    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    private AlicomCaptcha4Client() {
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        return this;
    }

    /**
     * Replaces the listener set before.
     */
    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    /**
     * Replaces the listener set before.
     */
    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public void verifyWithCaptcha() {
        if (failureListener != null) {
            failureListener.onFailure(ERROR_UNAVAILABLE);
        }
    }

    public void configurationChanged(Configuration configuration) {
    }

    public interface OnSuccessListener {
        void onSuccess(boolean success, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }
}
