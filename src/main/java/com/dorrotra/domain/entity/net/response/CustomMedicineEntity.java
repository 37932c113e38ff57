package com.dorrotra.domain.entity.net.response;

/**
 * A medicine the user added by name.
 */
public class CustomMedicineEntity {

    private String guid;

    private String name;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }
}
