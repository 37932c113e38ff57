package com.geetest.gtcaptcha4.alicom;

/**
 * Stands in for the Geetest captcha's settings (com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config;
 * the captcha SDK is not served here): debug mode, time-out in milliseconds, and whether a touch
 * outside the captcha dialog cancels it.
 */
public class AlicomCaptcha4Config {
    private final boolean debug;
    private final int timeOut;
    final boolean canceledOnTouchOutside;

    private AlicomCaptcha4Config(Builder builder) {
        this.debug = builder.debug;
        this.timeOut = builder.timeOut;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public static class Builder {
        private boolean debug;
        private int timeOut;
        private boolean canceledOnTouchOutside;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlicomCaptcha4Config build() {
            return new AlicomCaptcha4Config(this);
        }
    }
}
