/*
 * Stores one named item with a guid and a display flag; the id accessors read and write the same
 * guid field, so either pair can be used.
 */
package com.dorrotra.domain.entity.net.response;

public class DiseaseBean {

    private String guid;
    private int isShow;
    private String name;

    public String getGuid() {
        return guid;
    }

    /**
     * Alias of getGuid: returns the same field.
     */
    public String getId() {
        return guid;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Writes guid, so a later setGuid or setId overwrites this value.
     */
    public void setId(String guid) {
        this.guid = guid;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints guid under the label "id" and leaves out isShow.
        return "DiseaseBean{" +
                "name='" + name + '\'' +
                ", id='" + guid + '\'' +
                '}';
    }
}
