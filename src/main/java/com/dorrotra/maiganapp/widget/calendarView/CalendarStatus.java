package com.dorrotra.maiganapp.widget.calendarView;

/**
 * Display mode of the calendar: whole month, one week, or being dragged between the two.
 */
public enum CalendarStatus {
    MONTH, WEEK, SCROLLING
}
