/*
 * Attaches a MainBottomViewModel variable to a layout that holds a bottom navigator view and a
 * frame container, and passes both views to MainActivityBinding. No view-model value is ever
 * written to a view. Construction maps three slots, clears the root's tag and schedules one
 * rebind, and that rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainBottomBinding extends MainActivityBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 and 2 come from ids. Slot 0, the root RelativeLayout, is found by its layout tag,
	 * which the constructor then clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.bottomNavigatorView,1);
		sViewsWithIds.put(com.mobile.auth.R.id.container,2);
	}
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.RelativeLayout rootLayout;

	public MainBottomBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private MainBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.dorrotra.maiganapp.widget.MainBottomView) bindings[1]
			, (android.widget.FrameLayout) bindings[2]
			);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewModel((com.dorrotra.maiganapp.viewmodel.MainBottomViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the view model and nothing else. setVariable routes only id 1 here; any other id
	 * returns false without storing anything.
	 */
	public void setViewModel(com.dorrotra.maiganapp.viewmodel.MainBottomViewModel ViewModel) {
		this.mViewModel = ViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
