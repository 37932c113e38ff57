/*
 * Binds the SMS verification form. mapBindings fills twelve slots, with the root in slot 0 and
 * eleven id'd views in slots 1 to 11. The constructor casts them into the superclass's fields in
 * the order its parameters need, not in slot order. The view model is stored but no view reads it,
 * so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.LoginViewModel4;

/**
 * Binding of activity_sms_verification_code. No view reads the view model, so setViewModel only stores it.
 */
public class VerificationCodeBinding extends PasswordFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so the binding counts as pending before its first rebind.
   */
  private long mDirtyFlags = -1L;

  private VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the root is not first. Slot 0 is cast to ConstraintLayout and passed third, after
    // tv_title and btn_submit. The four EditTexts follow from slots 3 to 6 as phone, code,
    // password and confirmation, so swapping two ids in the static block would silently swap these
    // fields.
    super(bindingComponent, root, 0, (TextView)bindings[1], (Button)bindings[2], (ConstraintLayout)bindings[0], (EditText)bindings[3], (EditText)bindings[4], (EditText)bindings[5], (EditText)bindings[6], (LinearLayout)bindings[7], (ProgressBar)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11]);
    // Clears the root's tag once mapBindings has read it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 keeps hasPendingBindings true until executeBindings runs.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is taken; others return false.
    if (1 == variableId) {
      setViewModel((LoginViewModel4)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LoginViewModel4 ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the constructor; for example tv_countdown in slot
    // 11 becomes the last TextView.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.et_password_confirm, 6);
    sViewsWithIds.put(R.id.layout_form, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.tv_hint, 9);
    sViewsWithIds.put(R.id.tv_error, 10);
    sViewsWithIds.put(R.id.tv_countdown, 11);
  }
}
