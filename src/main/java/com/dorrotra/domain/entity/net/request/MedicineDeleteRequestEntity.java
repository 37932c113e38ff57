package com.dorrotra.domain.entity.net.request;

/**
 * Deletes a medicine of the user's own by name.
 */
public class MedicineDeleteRequestEntity {

    private String accountGuid;

    private String name;

    public MedicineDeleteRequestEntity(String accountGuid, String name) {
        this.accountGuid = accountGuid;
        this.name = name;
    }
}
