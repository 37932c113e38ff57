/*
 * Binds the system permission settings screen. mapBindings returns the root, the RecyclerView, the
 * toolbar and the title TextView in a four-slot array, which the private constructor passes to
 * RecyclerToolbarBinding2 in that order. With no observed fields and no expression reading the
 * view model, the flags only record a pending first pass, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PermissionViewModel;

/**
 * Binding of activity_setting_system_permission. No view reads the view model, so setViewModel only stores it.
 */
public class ActivitySettingSystemPermissionBinding extends RecyclerToolbarBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks everything pending until the constructor's invalidateAll sets 2; executeBindings then
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  private ActivitySettingSystemPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[0], (RecyclerView)bindings[1], (Toolbar)bindings[2], (TextView)bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivitySettingSystemPermissionBinding(DataBindingComponent bindingComponent, View root) {
    // 4 is the root plus the three ids put in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
      this.mDirtyFlags = 2L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so
    // hasPendingBindings stays true until that pass runs.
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
      setViewModel((PermissionViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PermissionViewModel ViewModel) {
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
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }
}
