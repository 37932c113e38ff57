/*
 * Holds a name, an identifier and an int containsCity value, and prints all three in toString.
 */
package com.dorrotra.domain.entity.net.response;

public class CountryCodeEntity {

    private String name;
    private String guid;
    private int containsCity;

    /**
     * containsCity is an int rather than a boolean, and it is 0 until it is set.
     */
    public int getContainsCity() {
        return containsCity;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public void setContainsCity(int containsCity) {
        this.containsCity = containsCity;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // A null name or guid prints as the text null inside the quotes, for example name='null'.
        return "CountryCodeEntity{" +
                "name='" + name + '\'' +
                ", guid='" + guid + '\'' +
                ", containsCity=" + containsCity +
                '}';
    }
}
