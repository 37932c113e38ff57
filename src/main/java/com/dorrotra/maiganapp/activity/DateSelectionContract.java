/*
 * Declares an interface for going back, refreshing, dismissing, and getting or setting a selected
 * Calendar date with its label.
 */
package com.dorrotra.maiganapp.activity;

import java.util.Calendar;

public interface DateSelectionContract {

    void back();

    boolean isSelectable();

    void onRefresh();

    void onDismiss2();

    void setSelectedDate(Calendar calendar);

    Calendar getSelectedDate();

    String getDateLabel();
}
