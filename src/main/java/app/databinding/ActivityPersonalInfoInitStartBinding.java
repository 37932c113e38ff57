/*
 * Binds the first personal-info setup screen directly on ViewDataBinding and declares its own
 * fields for the root ConstraintLayout and the next button. mapBindings fills a two-slot array,
 * and the constructor takes slot 0 as rootLayout and slot 1 as btnNext. The dirty flags only mark
 * whether the first pass is due, since executeBindings reads nothing from mViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

/**
 * Binding of activity_personal_info_init_start. No view reads the view model, so setViewModel
 * only stores it.
 */
public class ActivityPersonalInfoInitStartBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public final Button btnNext;

  /**
   * Written only by setViewModel, either through setVariable with id 1 or called directly; no code
   * here reads it.
   */
  protected PersonalInfoViewModel mViewModel;

  private long mDirtyFlags = -1L;

  private ActivityPersonalInfoInitStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, so onFieldChange returns false for every change.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.btnNext = (Button)bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityPersonalInfoInitStartBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at index 0 and btn_next at the index 1 given in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      // Invalidating sets the single bit 2; executeBindings clears it without touching either
      // view.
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
    sViewsWithIds.put(R.id.btn_next, 1);
  }
}
