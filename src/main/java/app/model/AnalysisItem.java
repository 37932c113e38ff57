/*
 * Defines a family of list entries that each report a fixed integer code through getType, so a
 * consumer can branch on the code and cast to the matching nested class to read its public fields.
 * The nine nested classes use the codes 1 through 9, each exactly once: 1 SummaryItem, 2
 * DateRangeItem, 3 TrendItem, 4 to 8 the title-plus-entity-list classes, and 9 AnalysisTypeNine.
 * Every class only stores what its constructor is given. Lists are kept by reference, so later
 * changes to a passed list show through the item.
 */
package app.model;

import com.dorrotra.domain.entity.net.response.AnalysisDataEntity;
import com.dorrotra.domain.entity.net.response.TrendListEntity;

import java.util.List;

/**
 * A consumer that reads getType should cast only to the class whose constant it matched, since the
 * code is the one tag every variant carries.
 */
public interface AnalysisItem {
    int getType();

    /**
     * The classes for codes 4 to 8 share the same two fields, so getType is the only way to tell
     * these five apart without instanceof checks.
     */
    class AnalysisTypeFive implements AnalysisItem {

        public String title;
        public List<AnalysisDataEntity> entities;

        public AnalysisTypeFive(String title, List<AnalysisDataEntity> entities) {
            this.title = title;
            this.entities = entities;
        }

        @Override
        public int getType() {
            return 5;
        }

    }

    class AnalysisTypeFour implements AnalysisItem {

        public String title;
        public List<AnalysisDataEntity> entities;

        public AnalysisTypeFour(String title, List<AnalysisDataEntity> entities) {
            this.title = title;
            this.entities = entities;
        }

        @Override
        public int getType() {
            return 4;
        }

    }

    class AnalysisTypeSeven implements AnalysisItem {

        public String title;
        public List<AnalysisDataEntity> entities;

        public AnalysisTypeSeven(String title, List<AnalysisDataEntity> entities) {
            this.title = title;
            this.entities = entities;
        }

        @Override
        public int getType() {
            return 7;
        }

    }

    /**
     * Carries no data; its code 9 alone marks the entry.
     */
    class AnalysisTypeNine implements AnalysisItem {

        public AnalysisTypeNine() {
        }

        @Override
        public int getType() {
            return 9;
        }

    }

    /**
     * Stores the year and month pair and the two date strings exactly as given; nothing checks
     * that they agree. In the constructor, year and month come before the date strings.
     */
    class DateRangeItem implements AnalysisItem {
        public String startDate;
        public String endDate;
        public int year;
        public int month;
        public String label;
        public int count;


        public DateRangeItem(int year, int month, String startDate, String endDate, String label, int count) {
            this.year = year;
            this.month = month;
            this.startDate = startDate;
            this.endDate = endDate;
            this.label = label;
            this.count = count;
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    class AnalysisTypeSix implements AnalysisItem {

        public String title;
        public List<AnalysisDataEntity> entities;

        public AnalysisTypeSix(String title, List<AnalysisDataEntity> entities) {
            this.title = title;
            this.entities = entities;
        }

        @Override
        public int getType() {
            return 6;
        }

    }

    class AnalysisTypeEight implements AnalysisItem {

        public String title;
        public List<AnalysisDataEntity> entities;

        public AnalysisTypeEight(String title, List<AnalysisDataEntity> entities) {
            this.title = title;
            this.entities = entities;
        }

        @Override
        public int getType() {
            return 8;
        }
    }

    class SummaryItem implements AnalysisItem {

        public String title;
        public String subtitle;
        public String content;

        public SummaryItem(String title, String subtitle, String content) {
            this.title = title;
            this.subtitle = subtitle;
            this.content = content;
        }

        @Override
        public int getType() {
            return 1;
        }

    }

    /**
     * Keeps four time bounds as raw longs with no ordering check, so nothing here ensures that
     * startTime and endTime lie between minTime and maxTime.
     */
    class TrendItem implements AnalysisItem {

        public List<TrendListEntity> trends;
        public long startTime;
        public long endTime;
        public long minTime;
        public long maxTime;

        public TrendItem(List<TrendListEntity> trends, long startTime, long endTime, long minTime, long maxTime) {
            this.trends = trends;
            this.startTime = startTime;
            this.endTime = endTime;
            this.minTime = minTime;
            this.maxTime = maxTime;
        }

        @Override
        public int getType() {
            return 3;
        }
    }
}
