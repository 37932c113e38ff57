/*
 * Connects a DiseaseInfoViewModel-typed variable to a detail-page layout. It locates the page's
 * views once and hands them to DetailPageBinding, but it never moves data into any view, because
 * executeBindings only clears the dirty flag. The constructor maps eleven view slots, clears the
 * tags on the views found by tag, and calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. That rebind resets mDirtyFlags to zero, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HabitQuestionBinding extends DetailPageBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids to slots 3-10 of the bindings array. Slots 0-2 (root, toolbar, actionLayout)
	 * are not listed here; they come from views tagged in the layout, and the constructor clears
	 * those tags.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.dummy,3);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_data,4);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_desc,5);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_question,6);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView_disease,7);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_habit_title,8);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.recyclerView_habit,9);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_commit,10);
	}
	/**
	 * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, and the first
	 * executeBindings pass sets it to zero.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;

	public HabitQuestionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private HabitQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the number of local observable ids, so nothing is ever registered and
		// onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[3]
			, (android.widget.TextView) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[7]
			, (androidx.recyclerview.widget.RecyclerView) bindings[9]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[6]
			);
		this.actionLayout.setTag(null);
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
			setViewModel((com.dorrotra.maiganapp.viewmodel.DiseaseInfoViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.dorrotra.maiganapp.viewmodel.DiseaseInfoViewModel ViewModel) {
		// Only stores the reference. No dirty bit, property notification or rebind follows, and
		// executeBindings reads nothing from the view model.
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
