/*
 * Holds one stored ECG recording together with the server's analysis of it; every field comes from
 * the reply and is read only through getters.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * An ECG measurement as the server stores it; rawData starts with two values that are not samples.
 */
public class EcgResponseEntity {

    private String measureGuid;

    private long measureTime;

    private float sampleRate;

    /**
     * Unlike the List<Float> sent in SaveEcgRequestEntity, this is a float array, so code that
     * reads the signal has to start after the first two entries.
     */
    private float[] rawData;

    private ResultBean result;

    public String getMeasureGuid() {
        return measureGuid;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public float[] getRawData() {
        return rawData;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The analysis result: the heart rate as a float, plus two separate int result codes.
     */
    public static class ResultBean {

        private float hrValue;

        private int resultOfHr;

        private int resultOfEcg;

        public float getHrValue() {
            return hrValue;
        }

        public int getResultOfHr() {
            return resultOfHr;
        }

        public int getResultOfEcg() {
            return resultOfEcg;
        }
    }
}
