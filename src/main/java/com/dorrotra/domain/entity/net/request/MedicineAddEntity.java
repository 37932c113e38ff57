package com.dorrotra.domain.entity.net.request;

/**
 * Adds a medicine of the user's own by name.
 */
public class MedicineAddEntity {

    private String accountGuid;

    private String name;

    public MedicineAddEntity(String accountGuid, String name) {
        this.accountGuid = accountGuid;
        this.name = name;
    }
}
