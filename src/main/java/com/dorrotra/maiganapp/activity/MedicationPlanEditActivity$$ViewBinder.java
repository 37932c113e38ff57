/*
 * Wires the activity's views for Butter Knife: bind finds required views in the source object,
 * stores the list view into the target's field and attaches debounced click listeners that call
 * the activity's back() and submit(). unbind clears only that stored field.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class MedicationPlanEditActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.MedicationPlanEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and the description string is what appears
    // in that error.
    view = finder.findRequiredView(source, 2131297395, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131297395, "field 'recyclerView'");
    // This view is only given a click listener and is not kept in any field.
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'submit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  // Only the field is nulled; the click listeners stay attached to their views.
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
