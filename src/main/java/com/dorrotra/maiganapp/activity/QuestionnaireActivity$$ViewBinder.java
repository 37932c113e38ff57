/*
 * Connects the questionnaire screen's guide text to tvGuide and two buttons to their handlers:
 * btn_go calls goToQuestionnaire and btn_back calls back. Each click goes through a debouncing
 * listener.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class QuestionnaireActivity$$ViewBinder<T extends QuestionnaireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    // The view variable is reused; each button gets its own listener before the next lookup
    // replaces it.
    view = finder.findRequiredView(source, R.id.btn_go, "method 'goToQuestionnaire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToQuestionnaire();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the one bound field is cleared; the click listeners stay on the buttons.
    target.tvGuide = null;
  }
}
