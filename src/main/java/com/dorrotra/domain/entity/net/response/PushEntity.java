/*
 * Holds a notification whose data field is JSON text, not a parsed object. DataBean gives the
 * shape that text can be parsed into, but nothing in this class connects the two.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A pushed notification: its type and, as JSON text, its data.
 */
public class PushEntity {

    private int type;

    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    /**
     * The content of a push: a guid, a link, two share texts and a user guid. This class never
     * fills it from getData.
     */
    public static class DataBean {

        private String contentGuid;

        private String contentLink;

        private String shareTitle;

        private String shareSubTitle;

        private String userGuid;

        public String getContentGuid() {
            return contentGuid;
        }

        public String getContentLink() {
            return contentLink;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubTitle() {
            return shareSubTitle;
        }

        public String getUserGuid() {
            return userGuid;
        }
    }
}
