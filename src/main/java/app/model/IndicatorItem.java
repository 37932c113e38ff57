/*
 * Defines the entries of an indicator list. Each variant holds display data in public fields and
 * reports an integer code through getType that a consumer can branch on. Codes are fixed per
 * class, except in MeasureIndicator, which returns whatever code its constructor received.
 * FlagIndicator and ListIndicator both return 1, so the code alone does not separate those two.
 * The measure, value and range variants can carry an IndicatorDescription; the measure and value
 * variants fall back to a 0 to 10 range when it is null.
 */
package app.model;

import com.dorrotra.domain.entity.IndicatorDescription;

import app.share.IndicatorFormatter;

import java.util.List;

public interface IndicatorItem {
    int getType();

    class FlagIndicator implements IndicatorItem {
        public String text;
        public boolean selected;

        public FlagIndicator(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * The type and mode arguments are separate: type is what getType returns, while mode only
     * steers formatValue.
     */
    class MeasureIndicator implements IndicatorItem {
        public String label;
        public float amount;
        public int kind;
        public String extra;
        public String text;
        /**
         * The constructor does not set this field, so it starts false until assigned.
         */
        public boolean enabled;
        public int mode;
        public IndicatorDescription description;
        private int type;

        public MeasureIndicator(int type, int mode, String label, float amount, int kind, String extra, String text, IndicatorDescription description) {
            this.type = type;
            this.mode = mode;
            this.label = label;
            this.amount = amount;
            this.kind = kind;
            this.extra = extra;
            this.text = text;
            this.description = description;
        }

        /**
         * Falls back to 10 when no description was given, paired with the lower default of 0.
         */
        public float getUpperLimit() {
            if (description != null) {
                return description.getUpperLimit();
            }

            return 10f;
        }

        public float getLowerLimit() {
            if (description != null) {
                return description.getLowerLimit();
            }

            return 0f;
        }

        @Override
        public int getType() {
            return type;
        }

        /**
         * Mode 3 rounds to a whole number with Math.round, so 72.5 shows as "73" and 72.4 as "72".
         * Every other mode goes to IndicatorFormatter.formatAdaptive.
         */
        public String formatValue() {

            if (mode == 3) {
                return String.valueOf(Math.round(amount));
            } else {
                return IndicatorFormatter.formatAdaptive(amount);
            }
        }
    }

    /**
     * Keeps its description private, so only the two limit getters expose what it provides.
     */
    class ValueIndicator implements IndicatorItem {
        public float value;
        public String label;
        public int color;
        public boolean selected;
        public String text;
        public int level;
        private IndicatorDescription description;
        public boolean highlighted;

        /**
         * The argument order differs from the field order: level comes before text, and
         * description and highlighted come last.
         */
        public ValueIndicator(float value, String label, int color, boolean selected, int level, String text, IndicatorDescription description, boolean highlighted) {
            this.value = value;
            this.label = label;
            this.color = color;
            this.selected = selected;
            this.description = description;
            this.text = text;
            this.highlighted = highlighted;
            this.level = level;
        }

        public float getUpperLimit() {
            if (description != null) {
                return description.getUpperLimit();
            }
            return 10f;
        }

        public float getLowerLimit() {
            if (description != null) {
                return description.getLowerLimit();
            }

            return 0f;
        }

        @Override
        public int getType() {
            return 9;
        }

        /**
         * Any value at or below 0.001, including zero and negatives, shows as the placeholder
         * "--". For example, 0 gives "--", while 36.55 is passed to formatOneDecimal.
         */
        public String formatValue() {
            if (value <= 0.001f) {
                return "--";
            }

            return IndicatorFormatter.formatOneDecimal(value);
        }
    }

    class ListIndicator implements IndicatorItem {
        public String name;
        private List<Float> values;

        public ListIndicator(String name, List<Float> values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public int getType() {
            return 1;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it reach this item.
         */
        public List<Float> getValues() {
            return values;
        }
    }

    class RangeIndicator implements IndicatorItem {
        public float minValue;
        public float maxValue;
        public String name;
        public float average;
        public String unit;
        public int primaryCode;
        public int fallbackCode;
        public int extra;
        public String note;
        /**
         * The constructor sets neither flag, so both start false.
         */
        public boolean flagOne;
        public boolean flagTwo;
        public IndicatorDescription description;

        /**
         * startValue is stored as minValue and endValue as maxValue exactly as given; nothing
         * checks that minValue is the smaller.
         */
        public RangeIndicator(float startValue, float endValue, String name, float average, String unit, int primaryCode, int fallbackCode, int extra, String note, IndicatorDescription description) {
            this.minValue = startValue;
            this.maxValue = endValue;
            this.name = name;
            this.average = average;
            this.unit = unit;
            this.primaryCode = primaryCode;
            this.fallbackCode = fallbackCode;
            this.extra = extra;
            this.note = note;
            this.description = description;
        }

        /**
         * A primaryCode of 0 counts as unset. Primary 0 with fallback 3 yields 3, while primary 5
         * yields 5 whatever the fallback.
         */
        public int getResolvedCode() {
            return primaryCode == 0 ? fallbackCode : primaryCode;
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    class TextIndicator implements IndicatorItem {
        public String title;
        public String subtitle;
        public boolean selected;

        public TextIndicator(String title, String subtitle, boolean selected) {
            this.title = title;
            this.subtitle = subtitle;
            this.selected = selected;
        }

        @Override
        public int getType() {
            return 7;
        }
    }

    class TitleIndicator implements IndicatorItem {
        public String title;

        public TitleIndicator(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return 6;
        }
    }

    class FloatIndicator implements IndicatorItem {
        public float score;
        public int level;

        public FloatIndicator(float score, int level) {
            this.score = score;
            this.level = level;
        }

        @Override
        public int getType() {
            return 8;
        }
    }

    class FloatListIndicator implements IndicatorItem {
        public boolean flag;
        private List<Float> values;

        /**
         * flag is not set here and starts false.
         */
        public FloatListIndicator(List<Float> values) {
            this.values = values;
        }

        @Override
        public int getType() {
            return 10;
        }

        /**
         * Hands back the list that was passed in, not a copy.
         */
        public List<Float> getValues() {
            return values;
        }
    }
}
