package com.dorrotra.maiganapp.activity;

import com.dorrotra.domain.entity.database.EcgDataEntity;

/**
 * The ECG record the detail screen shows: the screen that opens EcgDataDetailActivity puts it here
 * first, since the detail screen's intent carries nothing but the context.
 */
public final class EcgDataStore {

    private static EcgDataEntity record;

    private EcgDataStore() {
    }

    public static synchronized void put(EcgDataEntity entity) {
        record = entity;
    }

    public static synchronized EcgDataEntity get() {
        return record;
    }
}
