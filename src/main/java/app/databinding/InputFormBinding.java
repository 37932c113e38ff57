/*
 * Holds the ten view references of an input form data-binding layout with a code field, a confirm
 * button, text labels and a Toolbar, plus a LoginViewModel3 slot. The constructor forwards the
 * binding component, root and field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LoginViewModel3;

public abstract class InputFormBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it.
   */
  protected LoginViewModel3 viewModel;

  public final View bar;

  public final Button codeConfirm;

  public final View divider;

  public final EditText etCode;

  public final LinearLayout forget;

  /**
   * tvOne holds a Toolbar.
   */
  public final Toolbar tvOne;

  public final TextView tvThree;

  public final TextView tvTwo;

  public final TextView tvFour;

  public final ImageView switchPassword;

  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, View bar,
      Button codeConfirm, View divider, EditText etCode, LinearLayout forget, Toolbar tvOne,
      TextView tvThree, TextView tvTwo, TextView tvFour, ImageView switchPassword) {
    // The super call comes first, then each final field is assigned once from its parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.codeConfirm = codeConfirm;
    this.divider = divider;
    this.etCode = etCode;
    this.forget = forget;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvFour = tvFour;
    this.switchPassword = switchPassword;
  }
}
