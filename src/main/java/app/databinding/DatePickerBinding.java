/*
 * Holds the eight views of a date-entry layout as public final fields: a title, two dividers, a
 * DatePicker, an EditText with clear and confirm icons, and a hint text. It also keeps a
 * PersonalInfoViewModel reference for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {
  public final TextView titleText;

  public final View firstDivider;

  public final View secondDivider;

  public final DatePicker datePicker;

  public final EditText inputText;

  public final ImageView clearIcon;

  public final ImageView confirmIcon;

  public final TextView hintText;

  /**
   * Not final, so a subclass can replace it after construction.
   */
  protected com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel viewModel;

  /**
   * Stores each view unchanged in parameter order. The three TextView and View pairs share types,
   * so the caller's order alone decides which view lands in which field.
   */
  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, View firstDivider, View secondDivider, DatePicker datePicker, EditText inputText,
                              ImageView clearIcon, ImageView confirmIcon, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.datePicker = datePicker;
    this.inputText = inputText;
    this.clearIcon = clearIcon;
    this.confirmIcon = confirmIcon;
    this.hintText = hintText;
  }
}
