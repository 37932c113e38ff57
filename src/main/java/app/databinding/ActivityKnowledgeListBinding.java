/*
 * Binds the knowledge list screen's views for the data binding library. mapBindings finds the root
 * and four id-tagged views, and the private constructor hands them to SwipeListBinding in index
 * order. The dirty-flag field only tracks whether a first pass is still due, and since no
 * expression reads the view model, executeBindings does no view work and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.HealthKnowledgeViewModel;

/**
 * Binding of activity_knowledge_list. No view reads the view model, so setViewModel only stores it.
 */
public class ActivityKnowledgeListBinding extends SwipeListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, all bits set, so the binding counts as pending from construction; invalidateAll
   * then narrows it to 2.
   */
  private long mDirtyFlags = -1L;

  private ActivityKnowledgeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These indices must match the values put in sViewsWithIds, with 0 as the root. The 0 after
    // root means no observable fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0, (View)bindings[0], (SwipeRefreshLayout)bindings[1], (SwipeRefreshLayout)bindings[2], (RecyclerView)bindings[3], (Toolbar)bindings[4]);
    // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding to
    // the root view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ActivityKnowledgeListBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the size of the bindings array: the root plus the four ids registered in the static
    // block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
      // 2 is the only flag bit this binding uses; executeBindings resets it to 0, after which
      // hasPendingBindings returns false until the next invalidateAll.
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
      setViewModel((HealthKnowledgeViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(HealthKnowledgeViewModel ViewModel) {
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
    sViewsWithIds.put(R.id.layout_refresh, 1);
    sViewsWithIds.put(R.id.layout_refresh_empty, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }
}
