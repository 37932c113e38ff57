/*
 * Gson maps a server reply envelope onto this generic holder: the "Body" key fills data of type T,
 * "Header" fills header, "Flag" fills result, and "Additional" fills a list of ResultMessage
 * items. Callers read the typed payload through getData. They read the first message text through
 * getMessage.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SingleResultEntity<T> {

    @SerializedName("Body")
    private T data;
    /**
     * The "" initializer keeps header non-null when the object is built through the default
     * constructor and the key is absent. An explicit JSON null still overwrites it.
     */
    @SerializedName("Header")
    private String header = "";
    @SerializedName("Flag")
    private String result = "";
    @SerializedName("Additional")
    private List<ResultMessage> messages;


    public T getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Returns only the first entry's text, and null when the list is null or empty. For example,
     * Additional [{"Message":"a"},{"Message":"b"}] yields "a".
     */
    public String getMessage() {
        if(messages != null && !messages.isEmpty())
            return messages.get(0).getMessage();
        return null;
    }

    public List<ResultMessage> getMessages() {
        return messages;
    }

    public String getResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMessages(List<ResultMessage> messages) {
        this.messages = messages;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResultEntity{" +
                "header='" + header + '\'' +
                ", result='" + result + '\'' +
                ", data=" + data +
                ", messages=" + messages +
                '}';
    }

    /**
     * Each item maps one object's "Message" key to message.
     */
    public class ResultMessage {
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "ResultMessage{" +
                    "message='" + message + '\'' +
                    '}';
        }
    }

}
