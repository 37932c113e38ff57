/*
 * Connects a PersonalInfoInitActivity to its layout. bind finds the required root and title views,
 * stores them in the target's fields, and sends debounced taps on the back button to the target's
 * back method. unbind clears only the two view fields, so the button keeps its listener.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitActivity$$ViewBinder<T extends PersonalInfoInitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.tvTitle = null;
  }
}
