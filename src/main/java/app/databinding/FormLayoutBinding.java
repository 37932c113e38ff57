/*
 * Holds the sixteen view references of a form-style data-binding layout with buttons, edit fields,
 * labels and a Toolbar, plus an ExportDataViewModel slot. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ExportDataViewModel;

public abstract class FormLayoutBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it; it is left for subclasses.
   */
  protected ExportDataViewModel viewModel;

  public final View divider;

  /**
   * inputName is a Button and inputValue a TextView.
   */
  public final Button inputName;

  public final TextView inputValue;

  public final Button labelFour;

  public final ConstraintLayout layoutBottom;

  public final View layoutTop;

  public final View llEdit;

  /**
   * llSearch and separator are both EditTexts.
   */
  public final EditText llSearch;

  public final EditText separator;

  public final LinearLayout tvLabelOne;

  public final LinearLayout tvLabelThree;

  /**
   * tvLabelTwo holds a Toolbar, while the other two tvLabel fields are LinearLayouts.
   */
  public final Toolbar tvLabelTwo;

  public final TextView tvOne;

  public final TextView tvThree;

  public final TextView tvTwo;

  public final TextView tvUnit;

  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button inputName, TextView inputValue, Button labelFour,
      ConstraintLayout layoutBottom, View layoutTop, View llEdit,
      EditText llSearch, EditText separator, LinearLayout tvLabelOne, LinearLayout tvLabelThree,
      Toolbar tvLabelTwo, TextView tvOne, TextView tvThree, TextView tvTwo, TextView tvUnit) {
    // The super call must come first; each final field is then set once from its matching
    // parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputName = inputName;
    this.inputValue = inputValue;
    this.labelFour = labelFour;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llEdit = llEdit;
    this.llSearch = llSearch;
    this.separator = separator;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvUnit = tvUnit;
  }
}
