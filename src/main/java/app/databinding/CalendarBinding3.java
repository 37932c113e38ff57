/*
 * Declares the views that a calendar screen's generated binding exposes: a calendar widget, date
 * and title labels, a list with empty and divider views, and a toolbar. A subclass resolves these
 * views and passes them in. The constructor hands its first three arguments to ViewDataBinding and
 * then stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a calendar screen's binding. The view fields are final and assigned once. mViewModel is
 * protected for the subclass.
 */
public abstract class CalendarBinding3 extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.EcgCalendarViewModel mViewModel;

    public final android.view.View root;
    public final android.widget.TextView titleView;
    public final com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView calendarView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView dateView;
    public final android.view.View emptyView;
    public final android.view.View dividerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The parameter order differs from the field order. For example, container follows
     * calendarView here but is declared after it among the fields. A subclass must pass views in
     * this parameter order, or a view of matching type lands in the wrong field.
     */
    protected CalendarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , View root, android.widget.TextView titleView, com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView calendarView, android.widget.RelativeLayout container, android.widget.TextView dateView, android.view.View emptyView, android.view.View dividerView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.calendarView = calendarView;
        this.container = container;
        this.dateView = dateView;
        this.emptyView = emptyView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
