/*
 * Sends an account id and a row guid to a fixed medicine-deletion endpoint. The class has no
 * getters, so the values are visible only through getBody's JSON.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

import com.google.gson.annotations.SerializedName;

public class DeleteMedicineEntity implements RequestEntity {
    /**
     * The key ACcountsID must keep this exact casing, because the JSON key comes from the
     * annotation, not from the field name.
     */
    @SerializedName("ACcountsID")
    private String id;
    @SerializedName("RowGuid")
    private String rowGuid;

    public DeleteMedicineEntity(String id, String rowGuid) {
        this.id = id;
        this.rowGuid = rowGuid;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Data/DeleteMedicine";
    }
}
