// Stands in for DecoView's SeriesItem (com.hookedonplay.decoviewlib, not served): one arc of a
// DecoView, with its colour, range, line width and current value.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    private final int color;
    private final float minValue;
    private final float maxValue;
    private final float lineWidth;
    private float position;

    private SeriesItem(Builder builder) {
        color = builder.color;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        lineWidth = builder.lineWidth;
        position = builder.initialValue;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The share of the range the current value covers, 0 to 1. */
    public float getFraction() {
        if (maxValue <= minValue) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (position - minValue) / (maxValue - minValue)));
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public static class Builder {
        private final int color;
        private float minValue;
        private float maxValue = 100f;
        private float initialValue;
        private float lineWidth = 30f;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
