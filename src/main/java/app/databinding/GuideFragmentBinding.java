/*
 * Locates a layout's eight views, hands them to the base constructor and keeps a dirty flag for
 * pending rebinds. mapBindings fills an eight-slot array: slots 0 and 1 by binding tag, slots 2 to
 * 7 through viewsWithIds. The private constructor casts each slot into the order the superclass
 * constructor expects, clears the tags and schedules the first rebind. setVariable accepts only id
 * 1, cast to PlanViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PlanViewModel;
import com.xuexiang.xui.R;

/**
 * Binds a PlanViewModel to its layout, but executeBindings writes nothing, so the
 * model is held and never pushed to any view.
 */
public class GuideFragmentBinding extends ImageListBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    // Six ids map to slots 2 to 7; a view whose id is missing from the inflated tree leaves its
    // slot null.
    viewsWithIds.put(2131296460, 2);
    viewsWithIds.put(R.id.tv_title, 3);
    viewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_guide, 4);
    viewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_refresh, 5);
    viewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_ambulatory_program, 6);
    viewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView, 7);
  }

  public GuideFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private GuideFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the parameter type at that position, so a view of another class in a
    // slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the layout tags that mapBindings used to find the tag-located views, so those views
    // no longer carry binding metadata.
    this.layoutFooter.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Example: after the constructor, dirtyFlags is 0x2, so this returns true; once the
        // scheduled pass runs executeBindings it is 0 and this returns false.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((PlanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PlanViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
