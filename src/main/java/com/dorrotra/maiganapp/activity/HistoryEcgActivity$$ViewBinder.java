/*
 * Binds HistoryEcgActivity's list, calendar and progress bar to its fields, and wires the
 * back-to-today and back buttons to backToToday() and back(). unbind clears the three view fields
 * but leaves the click listeners on their views.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class HistoryEcgActivity$$ViewBinder<T extends HistoryEcgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    // No castView is needed here because the progressBar field is declared as a plain View.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.btn_back_today, "method 'backToToday'");
    // The debouncing listener ignores rapid repeated taps, so a double tap resets the calendar
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToToday();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view references are nulled; the activity must not touch these fields after unbind.
    target.recyclerView = null;
    target.calendarView = null;
    target.progressBar = null;
  }
}
