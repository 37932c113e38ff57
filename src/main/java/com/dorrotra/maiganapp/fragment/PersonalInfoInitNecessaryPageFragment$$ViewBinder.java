/*
 * Connects the name, gender and birth-date page's fields to views in its layout and wires its
 * clicks. Both gender icons share one handler, setGender, which tells them apart by the clicked
 * view's id, and the Next button only gets a listener calling nextStep(). unbind clears the four
 * view fields set in bind.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class PersonalInfoInitNecessaryPageFragment$$ViewBinder<T extends PersonalInfoInitNecessaryPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The description names both the field and the method, so an error for a missing view covers
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'setGender'");
    target.ivMale = finder.castView(view, R.id.iv_male, "field 'ivMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped icon, passed through so setGender can branch on its id.
        target.setGender(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'setGender'");
    target.ivFemale = finder.castView(view, R.id.iv_female, "field 'ivFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dp_birth, "field 'dpBirth'");
    target.dpBirth = finder.castView(view, R.id.dp_birth, "field 'dpBirth'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.dpBirth = null;
  }
}
