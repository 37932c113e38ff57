/*
 * Holds the nine view references of a data-binding layout with a password field, a confirm button,
 * labels and a ProgressBar, plus a FormProgressViewModel slot. The constructor forwards the
 * binding component, root and field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;

public abstract class FormProgressBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it.
   */
  protected FormProgressViewModel viewModel;

  public final Button btnEditConfirm;

  public final ConstraintLayout edit;

  /**
   * etConfirmPwd is typed as a plain View, not an EditText.
   */
  public final View etConfirmPwd;

  public final EditText etPwd;

  public final LinearLayout llContent;

  public final ProgressBar pb;

  public final TextView tvLabelOne;

  public final TextView tvLabelTwo;

  /**
   * tvRight holds an ImageView.
   */
  public final ImageView tvRight;

  protected FormProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditConfirm, ConstraintLayout edit, View etConfirmPwd, EditText etPwd,
      LinearLayout llContent, ProgressBar pb, TextView tvLabelOne, TextView tvLabelTwo,
      ImageView tvRight) {
    // The super call comes first, then each final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditConfirm = btnEditConfirm;
    this.edit = edit;
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.llContent = llContent;
    this.pb = pb;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvRight = tvRight;
  }
}
