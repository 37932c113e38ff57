/*
 * Holds one socket message as a module name, a message name and a typed payload. Values are stored
 * as given through the setters and read back through the getters, with no validation or defaults,
 * so fields stay null until set.
 */
package com.dorrotra.domain.entity.socket;

import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;

public class SocketAutoPwEntity {

    private String module;
    private String messageName;
    /**
     * Typed as PwDataResponseEntity rather than Object, so readers get payload fields without a
     * cast.
     */
    private PwDataResponseEntity data;


    public PwDataResponseEntity getData() {
        return data;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getModule() {
        return module;
    }


    public void setData(PwDataResponseEntity data) {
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
        // String concatenation prints any unset field as the text null instead of throwing.
        return "SocketEntity{" +
                "module='" + module + '\'' +
                ", messageName='" + messageName + '\'' +
                ", data=" + data +
                '}';
    }
}
