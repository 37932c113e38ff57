/*
 * Wraps a toolbar, a plain view and an image under a ConstraintLayout root for a SimpleViewModel,
 * with no view taking a value from the model. setViewModel only stores the model, and
 * executeBindings only clears mDirtyFlags. hasPendingBindings, invalidateAll and executeBindings
 * share that flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.SimpleViewModel;

public class ServiceCenterBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Comes from slot 0 of the mapped array; it is kept only here and not passed to the base class.
   */
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  private ServiceCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots. Slots 0 and 1 are the only ones without an id entry, so the
    // root and the toolbar have their tags cleared below.
    super(bindingComponent, root, 0, (View)bindings[2], (ImageView)bindings[3], (Toolbar)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ServiceCenterBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots, placing slots 2 and 3 by the ids keyed in sViewsWithIds.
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
      // Sets bit 1 alone; the rebind clears it in executeBindings.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable is registered, so the only answer is false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((SimpleViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SimpleViewModel ViewModel) {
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
    sViewsWithIds.put(2131296460, 2);
    sViewsWithIds.put(R.id.iv_kf, 3);
  }
}
