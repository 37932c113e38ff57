/*
 * Plain mutable record of one schedule entry: an enable flag, a cycle value, a start time as hour
 * and minute, a span and an interval. No setter checks ranges, so any int is stored as given, and
 * every field starts at 0 or false.
 */
package app.device.data;

public class ScheduleItem {
    private int cycle;
    private boolean enable;
    private int interval;
    private int span;
    private int startHour;
    private int startMinute;

    public int getCycle() {
        return this.cycle;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getSpan() {
        return this.span;
    }

    public int getStartHour() {
        return this.startHour;
    }

    public int getStartMinute() {
        return this.startMinute;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    /**
     * The text starts with "Item" and shortens startMinute to startMin.
     */
    public String toString() {
        return "Item{enable=" + this.enable + ", cycle=" + this.cycle + ", startHour=" + this.startHour + ", startMin=" + this.startMinute + ", span=" + this.span + ", interval=" + this.interval + '}';
    }
}
