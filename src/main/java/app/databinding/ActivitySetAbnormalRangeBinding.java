/*
 * Binds the abnormal range setting screen. mapBindings collects the root and five id-tagged views
 * into a six-slot array, and the private constructor passes them to ThreeSectionBinding in index
 * order, so the static block's indices and the casts must stay aligned. No expression reads the
 * view model, so the dirty flags only mark a pending first pass and executeBindings just clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AbnormalRangeViewModel;

/**
 * Binding of activity_set_abnormal_range. No view reads the view model, so setViewModel only stores it.
 */
public class ActivitySetAbnormalRangeBinding extends ThreeSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private ActivitySetAbnormalRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Swapping two indices in the static block without changing these casts would give each
    // superclass field the wrong layout. It would throw ClassCastException where the types differ,
    // as with the RelativeLayout at index 1.
    super(bindingComponent, root, 0, (View)bindings[0], (RelativeLayout)bindings[1], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (Toolbar)bindings[5]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivitySetAbnormalRangeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is accepted. A value that is not an AbnormalRangeViewModel throws
    // ClassCastException here, and any other id returns false so the caller knows the variable was
    // not set.
    if (1 == variableId) {
      setViewModel((AbnormalRangeViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(AbnormalRangeViewModel ViewModel) {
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
    sViewsWithIds.put(R.id.layout_top, 1);
    sViewsWithIds.put(R.id.layout_upper, 2);
    sViewsWithIds.put(R.id.layout_lower, 3);
    sViewsWithIds.put(R.id.layout_bottom, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }
}
