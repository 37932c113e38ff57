/*
 * Wraps a layout of a progress bar, a LinearLayout and an image under a ConstraintLayout root for
 * a BaseViewModel3, without binding any view to model data. setViewModel only stores the model,
 * and executeBindings only clears the dirty flags. The constructor maps four slots into the base
 * class fields and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BaseViewModel3;
import com.xuexiang.xui.R;

public class ProgressPageBinding extends BaseWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set until the first pass; invalidateAll then narrows the value to bit 1.
   */
  private long mDirtyFlags = -1L;

  private ProgressPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots. Slot 0 is the root and the only slot without an id entry,
    // so its tag is cleared next.
    super(bindingComponent, root, 0, (ImageView)bindings[3], (LinearLayout)bindings[2], (ProgressBar)bindings[1], (ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ProgressPageBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots, placing slots 1 to 3 by the ids keyed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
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
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Nothing is registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((BaseViewModel3)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BaseViewModel3 ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297359, 1);
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_close, 3);
  }
}
