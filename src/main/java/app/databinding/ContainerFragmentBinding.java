/*
 * Finds the container layout's views and tracks whether a rebind is pending. The public
 * constructor has mapBindings walk the view tree into a five-slot array. The private constructor
 * casts the slots into the base fields, clears the layout tags and calls invalidateAll, which sets
 * a dirty bit and schedules a rebind. executeBindings only clears dirtyFlags, so binding never
 * changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PulseGuideViewModel;
import com.xuexiang.xui.R;

public class ContainerFragmentBinding extends ContainerBindingBase {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds = new SparseIntArray();
  // view id -> index in the bindings array
  static {
    // Slots 0 and 1 are not listed here because mapBindings finds those two views by their binding
    // tags rather than by id.
    viewsWithIds.put(2131296460, 2);
    viewsWithIds.put(R.id.tv_title, 3);
    viewsWithIds.put(com.mobile.auth.R.id.container, 4);
  }

  public ContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 5 covers slots 0 to 4; a view absent from the tree leaves its slot null, and that null
    // is passed on into the base field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private ContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[2]
      , (android.widget.FrameLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field is assigned.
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 1 is recognised; the cast throws ClassCastException for another type, while null
    // passes and clears the model. Any other id returns false.
    if (1 == variableId) {
      setViewModel((PulseGuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PulseGuideViewModel ViewModel) {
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
