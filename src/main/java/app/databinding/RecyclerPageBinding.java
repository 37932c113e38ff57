/*
 * Wraps a toolbar, a plain view and a RecyclerView under a LinearLayout root for a
 * MedicationCycleViewModel, with no view bound to model data. setViewModel only stores the model,
 * and executeBindings only resets mDirtyFlags. The constructor maps four slots into the base
 * fields, clears the tags of the views found without an id entry and schedules a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.MedicationCycleViewModel;

public class RecyclerPageBinding extends RecyclerToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The value -1 keeps hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots. Slots 0 and 1 carry no id entry, and refreshLayout and
    // toolbar have their tags cleared below.
    super(bindingComponent, root, 0, (View)bindings[2], (RecyclerView)bindings[3], (LinearLayout)bindings[0], (Toolbar)bindings[1]);
    this.refreshLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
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
      // Sets bit 1 alone; executeBindings clears it again.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable slot exists, so nothing is tracked.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((MedicationCycleViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MedicationCycleViewModel ViewModel) {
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
    sViewsWithIds.put(2131297395, 3);
  }
}
