/*
 * Holds one socket message as a module name, a message name and an untyped payload. Fields stay
 * null until set and are stored exactly as given.
 */
package com.dorrotra.domain.entity.socket;

public class SocketEntity {

    private String module;
    private String messageName;
    /**
     * Because the payload is an Object, readers must check and cast its type before use.
     */
    private Object data;


    public Object getData() {
        return data;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getModule() {
        return module;
    }


    public void setData(Object data) {
        this.data = data;
    }
    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public String toString() {
        // The payload's text comes from its own toString, and a null payload prints as null.
        return "SocketEntity{" +
                "module='" + module + '\'' +
                ", messageName='" + messageName + '\'' +
                ", data=" + data +
                '}';
    }
}
