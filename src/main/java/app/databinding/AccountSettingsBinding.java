/*
 * Binds the account settings layout. The public constructor walks the view tree once through
 * mapBindings into a 12-slot array, and the private constructor hands those views to the parent
 * binding. No observable fields are registered (local field count 0), so onFieldChange never
 * reports a change and executeBindings only clears the dirty flags. The AccountViewModel is
 * stored, but nothing in this class reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountSettingsBinding extends ToolbarLinearBinding {

  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots 2 to 11 come from these entries,
   * while slots 0 and 1 are found by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296460,2);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_phone,4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_phone,5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_password,6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_wechat,7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_wechat,8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_qq,9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_qq,10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_unregister,11);
    sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title,3);
  }

  private final ConstraintLayout mRootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 12 is the slot count: the root layout (0), the toolbar (1) and the ten ids in sViewsWithIds
    // (2 to 11).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use when they
    // write them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2 as the full-rebind marker before scheduling the pass, so hasPendingBindings
      // turns true at once.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only id 1 is accepted; any other id returns false. An object of the wrong type for id 1
    // fails the cast with ClassCastException.
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      setViewModel((com.dorrotra.maiganapp.viewmodel.AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.dorrotra.maiganapp.viewmodel.AccountViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound from the view model, so a binding pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[7]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        );
    // Slot 0 is the root layout. Its binding tag and the toolbar's (slot 1) are cleared once both
    // views have been mapped.
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.toolbar.setTag(null);
    // setRootTag links the root view to this binding; invalidateAll then schedules the first pass
    // after every field is assigned.
    setRootTag(root);
    invalidateAll();
  }

}
