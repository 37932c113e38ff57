/*
 * Binds the country picker fragment. mapBindings fills eight slots: slot 0 is the LinearLayout
 * root, kept privately, and slots 1 to 7 are cast into the superclass's fields in slot order. The
 * view model is stored without any view reading it, so executeBindings only clears the dirty flags
 * that invalidateAll sets.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;
import com.dorrotra.maiganapp.widget.SideBarView;

/**
 * Binding of fragment_set_country. No view reads the view model, so setViewModel only stores it.
 */
public class SideBarBinding extends SideBarListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Holds the root. It is kept here because no superclass parameter takes it.
   */
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  private SideBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters. tv_empty is the TextView from slot 4 and side_bar the SideBarView from
    // slot 6; a different mapping in the static block would cast the wrong view or fail at
    // runtime.
    super(bindingComponent, root, 0, (View)bindings[1], (SwipeRefreshLayout)bindings[2], (SwipeRefreshLayout)bindings[3], (TextView)bindings[4], (RecyclerView)bindings[5], (SideBarView)bindings[6], (Toolbar)bindings[7]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public SideBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
      // Value 2 keeps hasPendingBindings true until the next executeBindings.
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
    // Only id 1 is taken; other ids return false.
    if (1 == variableId) {
      setViewModel((RegionCodeViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RegionCodeViewModel ViewModel) {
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
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.layout_refresh, 2);
    sViewsWithIds.put(R.id.layout_refresh_empty, 3);
    sViewsWithIds.put(R.id.tv_empty, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.side_bar, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
  }
}
