/*
 * Keeps typed, non-null references to one layout's views: two EditTexts, dividers, nested layouts,
 * a toolbar and text views. It also holds a protected LoginViewModel3 slot that a subclass fills
 * and reads. The constructor forwards the binding component, root and observable-slot count to
 * ViewDataBinding, then stores each view argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LoginViewModel3;

public abstract class PhoneLoginBinding3 extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstDivider, secondDivider and thirdDivider are plain Views, as is root, so their constructor
   * order is the only thing that tells them apart.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * phoneEdit and passwordEdit share the EditText type; swapping them in a caller would compile
   * but put each field on the other's widget.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RelativeLayout showPasswordLayout;

  @NonNull
  public final ConstraintLayout zoneLayout;

  @NonNull
  public final TextView countryLabel;

  /**
   * toolbar sits between countryLabel and countryText in the constructor, so count positions
   * carefully when editing the argument list.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zoneText;

  /**
   * PhoneLoginBindingImpl assigns this in setViewModel and reads it in executeBindings.
   */
  protected LoginViewModel3 viewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass registers;
   * PhoneLoginBindingImpl passes 1 for its single ObservableBoolean.
   */
  protected PhoneLoginBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View root, TextView forgetPasswordView, Button nextButton,
      ConstraintLayout contentLayout, View firstDivider, View secondDivider, View thirdDivider,
      EditText phoneEdit, EditText passwordEdit, ImageView showPasswordIcon,
      LinearLayout passwordLayout, LinearLayout phoneLayout, RelativeLayout showPasswordLayout,
      ConstraintLayout zoneLayout, TextView countryLabel, Toolbar toolbar, TextView countryText,
      TextView descText, TextView titleText, TextView zoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.forgetPasswordView = forgetPasswordView;
    this.nextButton = nextButton;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.showPasswordIcon = showPasswordIcon;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.showPasswordLayout = showPasswordLayout;
    this.zoneLayout = zoneLayout;
    this.countryLabel = countryLabel;
    this.toolbar = toolbar;
    this.countryText = countryText;
    this.descText = descText;
    this.titleText = titleText;
    this.zoneText = zoneText;
  }
}
