/*
 * Keeps typed, non-null references to a layout's views, six LinearLayout rows, a save button, a
 * switch, a toolbar and a title, and a PageViewModel slot for a subclass. The constructor forwards
 * the base arguments to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Button saveButton;

  /**
   * rowOne to rowSix share the LinearLayout type, so their order in the constructor alone fixes
   * which row is which.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * Typed as the UI library's SwitchButton rather than a framework widget, so its own API is
   * available without a cast.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected PageViewModel viewModel;

  protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, Button saveButton, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      SwitchButton switchButton, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.saveButton = saveButton;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
