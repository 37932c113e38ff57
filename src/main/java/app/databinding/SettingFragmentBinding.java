/*
 * Maps an eight-view layout: mapBindings fills slots 0 to 2 by binding tag and slots 3 to 7
 * through viewsWithIds. The private constructor sends seven views to SettingBindingBase and keeps
 * the root LinearLayout in its own field. After clearing the three tags it registers itself on the
 * root and calls invalidateAll, which marks bit 1 dirty and schedules a rebind. executeBindings
 * only clears the flags, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ExceptionRecordViewModel;

public class SettingFragmentBinding extends SettingBindingBase {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    // Slots 0, 1 and 2 are not listed here because those three views are found by their binding
    // tags.
    viewsWithIds.put(2131296460, 3);
    viewsWithIds.put(R.id.anchor, 4);
    viewsWithIds.put(R.id.tv_setting, 5);
    viewsWithIds.put(R.id.layout_refresh, 6);
    viewsWithIds.put(R.id.recyclerView, 7);
  }

  public SettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private SettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.ImageView) bindings[5]
        );
    // The three tag-located views, from slots 2, 0 and 1, each have their tag cleared. The root is
    // cast here because the base class has no field for it.
    this.secondRefreshLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.toolbar.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      // Example: setVariable(1, model) stores model and returns true; setVariable(2, model) stores
      // nothing and returns false.
      setViewModel((com.dorrotra.maiganapp.viewmodel.ExceptionRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ExceptionRecordViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /**
   * Root view from slot 0; in this class it is read only to clear its tag.
   */
  private final android.widget.LinearLayout linearLayout;
}
