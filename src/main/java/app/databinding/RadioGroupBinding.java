/*
 * Holds the views of a form layout as twenty-eight public final fields, with a RadioViewModel
 * reference for subclasses. The views are a title, a divider, four container layouts, a
 * FlowLayout, six RadioButtons, a toolbar and thirteen label texts. Each field is set once in the
 * constructor, so callers reach each view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.widget.FlowLayout;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final View rootView;

  public final TextView titleText;

  public final View divider;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final LinearLayout fourthLayout;

  /**
   * Held as a FlowLayout from this app's widget package; this class only stores it.
   */
  public final FlowLayout flowLayout;

  /**
   * The six radio buttons are separate fields. This class neither groups them nor enforces a
   * single checked button.
   */
  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  public final RadioButton radioButton5;

  public final RadioButton radioButton6;

  public final Toolbar toolbar;

  /**
   * The thirteen labels are plain TextViews; this class sets no text on them.
   */
  public final TextView labelText1;

  public final TextView labelText2;

  public final TextView labelText3;

  public final TextView labelText4;

  public final TextView labelText5;

  public final TextView labelText6;

  public final TextView labelText7;

  public final TextView labelText8;

  public final TextView labelText9;

  public final TextView labelText10;

  public final TextView labelText11;

  public final TextView labelText12;

  public final TextView labelText13;

  /**
   * Protected and not final, unlike the views, so a subclass setter can replace it after
   * construction.
   */
  protected com.dorrotra.maiganapp.viewmodel.RadioViewModel viewModel;

  /**
   * Takes the views in field order: eight layout views, six radio buttons, the toolbar, then
   * thirteen labels. A subclass must cast its mapped slots in exactly this order, because adjacent
   * parameters share types and a swap would compile without error.
   */
  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View rootView, TextView titleText, View divider, ConstraintLayout firstLayout,
                              ConstraintLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
                              FlowLayout flowLayout, RadioButton radioButton1, RadioButton radioButton2,
                              RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
                              RadioButton radioButton6, Toolbar toolbar, TextView labelText1, TextView labelText2,
                              TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
                              TextView labelText7, TextView labelText8, TextView labelText9, TextView labelText10,
                              TextView labelText11, TextView labelText12, TextView labelText13) {
    // The binding component, root and observable count go to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.flowLayout = flowLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.toolbar = toolbar;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
  }
}
