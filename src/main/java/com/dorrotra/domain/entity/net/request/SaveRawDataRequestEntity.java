package com.dorrotra.domain.entity.net.request;

import java.util.List;

/**
 * The samples of one pulse-wave measurement with what the calculation needs: the measuring
 * person (sex 1 man, 0 woman; height cm, weight kg, age years) and the bracelet.
 */
public class SaveRawDataRequestEntity {

    private List<Object> rawData;

    private long measureTime;

    private int sex;

    private int height;

    private int weight;

    private int age;

    private int sampleMode;

    private String model;

    private String firmwareVersion;

    private String mac;

    public SaveRawDataRequestEntity(List<Object> rawData, long measureTime, int sex, int height, int weight,
                                    int age, int sampleMode, String model, String firmwareVersion, String mac) {
        this.rawData = rawData;
        this.measureTime = measureTime;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.sampleMode = sampleMode;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.mac = mac;
    }
}
