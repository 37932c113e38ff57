/*
 * Binds the phone-bind form. The constructor has mapBindings collect the root and nine id'd views
 * into a ten-slot array, casts each slot into the superclass's view fields in slot order, then
 * marks the binding dirty. The view model only passes through setVariable into setViewModel, and a
 * rebind only resets the dirty flags, so no view is ever written from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;

/**
 * Binding of activity_phone_bind. No view reads the view model, so setViewModel only stores it.
 */
public class PhoneBindBinding extends LoginFormBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
   * example, et_password lands in slot 4 and reaches the superclass as the second EditText.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true before the first rebind. Reads
   * and writes go through this binding's monitor.
   */
  private long mDirtyFlags = -1L;

  private PhoneBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[0], (Button)bindings[1], (Button)bindings[2], (EditText)bindings[3], (EditText)bindings[4], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (Toolbar)bindings[7], (TextView)bindings[8], (TextView)bindings[9]);
    // Clears the root's tag once mapBindings has read it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public PhoneBindBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
      // Only the bit of value 2 is set, which still reads as pending until executeBindings clears
      // it.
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
    // Variable id 1 is the view model. Any other id returns false, so the caller knows the value
    // was not taken.
    if (1 == variableId) {
      setViewModel((FormProgressViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(FormProgressViewModel ViewModel) {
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
    sViewsWithIds.put(R.id.btn_login, 1);
    sViewsWithIds.put(R.id.btn_register, 2);
    sViewsWithIds.put(R.id.et_account, 3);
    sViewsWithIds.put(R.id.et_password, 4);
    sViewsWithIds.put(R.id.layout_account, 5);
    sViewsWithIds.put(R.id.layout_password, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.tv_agreement, 8);
    sViewsWithIds.put(R.id.tv_forgot, 9);
  }
}
