/*
 * Keeps two text views in step with two ObservableField<String> values on a ListViewModel.
 * setViewModel and changes to either field set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the text views
 * whose masks they hit. It re-registers each field so that later changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ListViewModel;

/**
 * Binding of activity_medication_plan_edit_time: tv_start and tv_end show the view model's startText and
 * endText. Bits: 0x1 startText, 0x2 endText, 0x4 the view model, 0x8 full invalidate.
 */
public class ActivityMedicationPlanEditTimeBinding extends TwoLineInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private ActivityMedicationPlanEditTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, matching the two slots used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2, (View)bindings[0], (LinearLayout)bindings[1], (LinearLayout)bindings[2], (Toolbar)bindings[3], (TextView)bindings[4], (TextView)bindings[5]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityMedicationPlanEditTimeBinding(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root at index 0 plus the five ids registered in the static block.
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
      // 0x8 is part of both masks in executeBindings, so a full invalidate rewrites both texts.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is startText, slot 1 endText; 0 is BR._all.
    if (fieldId == 0 && localFieldId < 2) {
      synchronized (this) {
        // Example: endText.set arrives as localFieldId 1 and sets 0x2, so only the 0xe mask in
        // executeBindings matches and only rightText is rewritten. Returning true lets the base
        // class schedule the rebind.
        this.mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((ListViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of variable id 1, the same id setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // A null view model yields null fields, so both texts are set to null rather than throwing.
    ObservableField<String> viewModelStartText = viewModel == null ? null : viewModel.startText;
    ObservableField<String> viewModelEndText = viewModel == null ? null : viewModel.endText;
    if ((dirtyFlags & 0xdL) != 0) {
      // updateRegistration swaps the observed field for slot 0, so after a view model change the
      // old model's startText no longer triggers rebinds.
      updateRegistration(0, viewModelStartText);
      TextViewBindingAdapter.setText(this.leftText, viewModelStartText == null ? null : viewModelStartText.get());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      updateRegistration(1, viewModelEndText);
      TextViewBindingAdapter.setText(this.rightText, viewModelEndText == null ? null : viewModelEndText.get());
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_start, 1);
    sViewsWithIds.put(R.id.layout_end, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_start, 4);
    sViewsWithIds.put(R.id.tv_end, 5);
  }
}
