/*
 * Models a payment-query reply: a status code, a message, an encrypt flag and a nested Data block
 * of order and trade strings. It has only getters and setters. It does not implement
 * RequestEntity, so it neither builds a body nor names a URL.
 */
package com.dorrotra.domain.entity.net.request;

public class WxPayRespEntity {
    /**
     * Primitive fields default to 0 and false when never set, so a missing code reads as 0 rather
     * than as absent.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers reading trade details must check it first.
     */
    private Data data;
    private boolean encrypt;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public boolean getEncrypt() {
        return encrypt;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so each Data instance needs an enclosing WxPayRespEntity to be
     * created.
     */
    public class Data {
        /**
         * Every Data field is a String, trade state included, so comparisons against it are
         * textual.
         */
        private String appid;
        private String mchid;
        private String outtradeno;
        private String tradestate;
        private String tradestatedesc;
        private String tradetype;
        private String transactionid;

        public String getAppid() {
            return appid;
        }

        public String getMchid() {
            return mchid;
        }

        public String getOuttradeno() {
            return outtradeno;
        }

        public String getTradestate() {
            return tradestate;
        }

        public String getTradestatedesc() {
            return tradestatedesc;
        }

        public String getTradetype() {
            return tradetype;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setMchid(String mchid) {
            this.mchid = mchid;
        }

        public void setOuttradeno(String outtradeno) {
            this.outtradeno = outtradeno;
        }

        public void setTradestate(String tradestate) {
            this.tradestate = tradestate;
        }

        public void setTradestatedesc(String tradestatedesc) {
            this.tradestatedesc = tradestatedesc;
        }

        public void setTradetype(String tradetype) {
            this.tradetype = tradetype;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }
    }
}
