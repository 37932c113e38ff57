package com.dorrotra.domain.entity;

import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The normal range of each indicator, as the server describes it, held while the app runs.
 */
public class IndicatorDescription {

    private static final Map<String, IndicatorDescription> DESCRIPTIONS = new HashMap<>();

    private final float upperLimit;
    private final float lowerLimit;

    private IndicatorDescription(IndicatorDescriptionResponseEntity entity) {
        this.upperLimit = entity.getUpperLimit();
        this.lowerLimit = entity.getLowerLimit();
    }

    public static synchronized boolean isEmpty() {
        return DESCRIPTIONS.isEmpty();
    }

    public static synchronized void saveToLocal(List<IndicatorDescriptionResponseEntity> list) {
        for (IndicatorDescriptionResponseEntity entity : list) {
            DESCRIPTIONS.put(entity.getPwDataItemType() + "/" + entity.getType(), new IndicatorDescription(entity));
        }
    }

    /**
     * The description of an indicator (pwDataItemType) in a view type (1 detailed, 2 brief); null
     * when the server gave none.
     */
    public static synchronized IndicatorDescription get(int pwDataItemType, int type) {
        return DESCRIPTIONS.get(pwDataItemType + "/" + type);
    }

    public float getLowerLimit() {
        return lowerLimit;
    }

    public float getUpperLimit() {
        return upperLimit;
    }
}
