/*
 * Holds five text fields describing one drug entry, each read and written through a plain getter
 * and setter pair with no validation, so any field stays null until it is set.
 */
package com.dorrotra.domain.entity.net.response;

public class MedicineResponseEntity {
    private String dosage;
    private String drugGuid;
    private String metering;
    private String name;
    private String specs;

    public String getDosage() {
        return dosage;
    }

    public String getDrugGuid() {
        return drugGuid;
    }

    public String getMetering() {
        return metering;
    }

    public String getName() {
        return name;
    }

    public String getSpecs() {
        return specs;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDrugGuid(String drugGuid) {
        this.drugGuid = drugGuid;
    }

    public void setMetering(String metering) {
        this.metering = metering;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Override
    public String toString() {
        // Prints drugGuid first and dosage last, an order that differs from the field
        // declarations; a field never set prints as the text null, for example name='null'.
        return "MedicineResponseEntity{" +
                "drugGuid='" + drugGuid + '\'' +
                ", name='" + name + '\'' +
                ", metering='" + metering + '\'' +
                ", specs='" + specs + '\'' +
                ", dosage='" + dosage + '\'' +
                '}';
    }
}
