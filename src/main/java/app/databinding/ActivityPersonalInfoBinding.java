/*
 * Binds the personal info screen for the data binding library. mapBindings collects the root
 * LinearLayout and four id-tagged views; the root is kept in mboundView0 and the other four go to
 * ButtonToolbarBinding. The dirty flags only record whether the first pass has run, and since no
 * expression uses the view model, executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

/**
 * Binding of activity_personal_info. No view reads the view model, so setViewModel only stores it.
 */
public class ActivityPersonalInfoBinding extends ButtonToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Index 0 of the bindings array, kept here because the superclass constructor does not take the
   * root.
   */
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  private ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[1], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (Toolbar)bindings[4]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the root plus the four ids registered in the static block; the casts in the private
    // constructor follow those indices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
      // 2 is the only flag bit used. executeBindings resets it to 0, after which
      // hasPendingBindings returns false until the next invalidateAll.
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
    if (1 == variableId) {
      setViewModel((PersonalInfoViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PersonalInfoViewModel ViewModel) {
    this.viewModel = ViewModel;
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
    sViewsWithIds.put(R.id.btn_submit, 1);
    sViewsWithIds.put(R.id.layout_left, 2);
    sViewsWithIds.put(R.id.layout_right, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }
}
