package com.dorrotra.domain.entity.net.request;

import com.google.gson.d_2;
import com.dorrotra.domain.entity.net.RequestEntity;

import k6.c_2;

/**
 * There are no getters or setters, so the fields are read only through getBody. Both are fixed at
 * construction.
 */
public class DeleteMedicineEntity implements RequestEntity {
    @c_2("ACcountsID")
    private String id;
    @c_2("RowGuid")
    private String rowGuid;

    /**
     * Keep the argument order as id, then rowGuid.
     */
    public DeleteMedicineEntity(String id, String rowGuid) {
        this.id = id;
        this.rowGuid = rowGuid;
    }

    @Override
    public String getBody() {
        return new d_2().s(this);
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Data/DeleteMedicine";
    }
}
