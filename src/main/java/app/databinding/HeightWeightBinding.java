/*
 * Binds a layout of two RulerView widgets, several text views, a toolbar and a plain view to a
 * HeightWeightViewModel, but only wires the views. The constructor maps the inflated tree into an
 * array of slots and hands them to the base class. setViewModel only stores the model, and
 * executeBindings only clears the dirty flags, so no view takes a value from the model.
 * hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.HeightWeightViewModel;
import com.zkk.view.rulerview.RulerView;

public class HeightWeightBinding extends RulerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work before its first pass;
   * invalidateAll then replaces it with bit 1 alone.
   */
  private long mDirtyFlags = -1L;

  private HeightWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable slots; nothing here calls updateRegistration, so none are
    // needed.
    super(bindingComponent, root, 0, (View)bindings[2], (TextView)bindings[10], (RulerView)bindings[5], (RulerView)bindings[7], (Toolbar)bindings[1], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[6]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Slots 0 and 1 are the only ones without an entry in sViewsWithIds; the root and the toolbar
    // have their tags cleared once captured.
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public HeightWeightBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 11-slot array, placing each view whose id is keyed in sViewsWithIds at
    // the mapped index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
    // No observable is registered, so there is never a change to act on.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((HeightWeightViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(HeightWeightViewModel ViewModel) {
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
    sViewsWithIds.put(2131296460, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.tv_height_value, 4);
    sViewsWithIds.put(R.id.ruler_height, 5);
    sViewsWithIds.put(R.id.tv_weight_value, 6);
    sViewsWithIds.put(R.id.ruler_weight, 7);
    sViewsWithIds.put(R.id.tv_bmi_value, 8);
    sViewsWithIds.put(R.id.tv_bmi_status, 9);
    sViewsWithIds.put(R.id.btn_next, 10);
  }
}
