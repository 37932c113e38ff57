package com.geetest.gtcaptcha4.alicom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stands in for the Geetest captcha client (com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
 * the captcha SDK and its verification service are not served here). No puzzle is shown: one plain
 * dialog asks the user to pass or to cancel. Pass tells the success listener success=true and an
 * answer token (JSON: lotNumber, captchaOutput, passToken, genTime), which the app hands to its
 * server to check; Cancel, back or a touch outside (when the settings allow it) tells the failure
 * listener.
 */
public class AlicomCaptcha4Client {
    public static final String ERROR_CANCELLED = "captcha cancelled";

    private final Context context;
    private AlicomCaptcha4Config config = new AlicomCaptcha4Config.Builder().build();
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;

    private AlicomCaptcha4Client(Context context) {
        this.context = context;
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client(context);
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        this.config = config;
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
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Captcha")
                .setPositiveButton("Pass", (d, which) -> {
                    if (successListener != null) {
                        successListener.onSuccess(true, answer());
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (failureListener != null) {
                        failureListener.onFailure(ERROR_CANCELLED);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.show();
    }

    private static String answer() {
        JsonObject answer = new JsonObject();
        answer.addProperty("lotNumber", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("captchaOutput", UUID.randomUUID().toString());
        answer.addProperty("passToken", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("genTime", String.valueOf(System.currentTimeMillis() / 1000));
        return answer.toString();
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
