/*
 * Binds the record layout declared by FastingBinding. mapBindings fills 18 slots: slot 0 is
 * located by tag and slots 1 to 17 come through sViewsWithIds. The private constructor then casts
 * each slot into its field. With a local field count of 0 nothing is observed, so onFieldChange
 * always returns false, setViewModel only stores the BloodGlucoseViewModel, and executeBindings
 * just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zkk.view.rulerview.RulerView;

public class FastingRecordBinding extends FastingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to a slot index. The indices run from 1 to 17 with none repeated,
    // and slot 0 is the tagged view.
    sViewsWithIds.put(com.zhihu.matisse.R.id.root,1);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.toolbarLayout,2);
    sViewsWithIds.put(2131296460,3);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_time,4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.toolbar,5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_fasting_value,6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.fasting_rulerView,7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_postprandial_value,8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.postprandial_rulerView,9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_hour_value,10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.hour_rulerView,11);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_submits,12);
    sViewsWithIds.put(com.xuexiang.xui.R.id.title,13);
    sViewsWithIds.put(com.dorrotra.data.R.id.checkbox,14);
    sViewsWithIds.put(com.xuexiang.xui.R.id.iv_right,15);
    sViewsWithIds.put(com.xuexiang.xui.R.id.tv_cancel,16);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.progress_bar,17);
  }

  /**
   * All ones at start, so a binding is reported as pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public FastingRecordBinding(DataBindingComponent bindingComponent, View root) {
    // 18 slots: the tagged view at index 0 plus the 17 ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock that guards the writes in invalidateAll and executeBindings.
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
      // 2 is this class's full-rebind bit; the rebind request follows outside the lock.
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
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      setViewModel((com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel ViewModel) {
    // No dirty bit is set and no rebind follows, since no view reads from the view model.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  private FastingRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order does not follow parameter order: rootLayout takes slot 3, contentLayout slot 0
    // and webView slot 13. Any change to sViewsWithIds must keep these casts in step, or a cast
    // fails at construction.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[16]
        , (Button) bindings[15]
        , (Button) bindings[12]
        , (CheckBox) bindings[14]
        , (RulerView) bindings[7]
        , (RulerView) bindings[11]
        , (RulerView) bindings[9]
        , (ProgressBar) bindings[17]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (WebView) bindings[13]
        );
    // contentLayout is slot 0, the only view found by tag, so only its tag is cleared.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // setRootTag links the root to this binding before invalidateAll schedules the first pass.
    invalidateAll();
  }

}
