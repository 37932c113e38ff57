/*
 * Attaches a PageViewModel variable to a toolbar page that shows a protocol text, handing the
 * dummy view, the toolbar and two text views to SimpleToolbarBinding. Nothing from the view model
 * reaches a view. A rebind only clears mDirtyFlags, so hasPendingBindings turns false after the
 * first pass that invalidateAll schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.R;

public class ProtocolBinding extends SimpleToolbarBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 2-4 are mapped by id. Slot 0 (root) and slot 1 (toolbar) come from layout tags, and
	 * those tags are cleared below.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.dummy,2);
		sViewsWithIds.put(R.id.tv_title,3);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_protocol,4);
	}
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;

	public ProtocolBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4 is passed before slot 3, so these casts follow SimpleToolbarBinding's parameter
		// order, not slot order.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[2]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbar.setTag(null);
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
			setViewModel((com.dorrotra.maiganapp.viewmodel.PageViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.dorrotra.maiganapp.viewmodel.PageViewModel ViewModel) {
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
