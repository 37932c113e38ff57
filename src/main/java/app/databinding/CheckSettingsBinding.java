/*
 * Keeps typed, non-null references to one layout's views and a protected view-model slot for a
 * subclass to fill. The constructor forwards the binding component, root and observable-slot count
 * to ViewDataBinding, then stores each view argument in the matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class CheckSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * rowOne to rowSix are all LinearLayouts, told apart only by their place in the constructor, so
   * argument order alone decides which row each field holds.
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

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Not assigned here; a subclass sets it.
   */
  protected PageViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected CheckSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, Button saveButton, ImageView avatarImage, LinearLayout rowOne,
      LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
      LinearLayout rowSix, CheckBox checkBox, Toolbar toolbar, TextView titleText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.saveButton = saveButton;
    this.avatarImage = avatarImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.checkBox = checkBox;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descText = descText;
  }
}
