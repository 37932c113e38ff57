package com.dorrotra.domain.entity.net.response;

/**
 * The normal range of one indicator; type 1 is the detailed view, 2 the brief one.
 */
public class IndicatorDescriptionResponseEntity {

    private int pwDataItemType;

    private int type;

    private float upperLimit;

    private float lowerLimit;

    public int getPwDataItemType() {
        return pwDataItemType;
    }

    public int getType() {
        return type;
    }

    public float getUpperLimit() {
        return upperLimit;
    }

    public float getLowerLimit() {
        return lowerLimit;
    }
}
