/*
 * Decides from one boolean observable of a MedicineViewModel which of two swipe-refresh layouts,
 * plus the side bar, is visible; the view fields themselves are held by RefreshPageBinding.
 * setViewModel and changes to that observable each set a dirty bit and request a rebind.
 * executeBindings takes and clears the flags, re-registers on the observable and writes three
 * visibilities. The single read mask 0x7 covers every bit, so each pass re-reads the observable no
 * matter which bit caused it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a MedicineViewModel (the medicine list). The bits are 0x1 loadFailed (local id 0), 0x2
 * view model and 0x4 full rebind.
 */
public class SideBarListBinding extends RefreshPageBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 5-8 come from ids, and slot 7, cast to RecyclerView, is keyed by a literal id value.
	 * Slots 0-4 (root, toolbar, both refresh layouts and the side bar) come from layout tags,
	 * which the constructor clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.dummy,5);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_add,6);
		sViewsWithIds.put(2131297395,7);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.letter,8);
	}
	/**
	 * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;

	public SideBarListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private SideBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves a single local observable id, 0.
		super(bindingComponent, root, 1
			, (android.widget.TextView) bindings[6]
			, (android.view.View) bindings[5]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
			, (android.widget.TextView) bindings[8]
			, (androidx.recyclerview.widget.RecyclerView) bindings[7]
			, (com.dorrotra.maiganapp.widget.SideBarView) bindings[4]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			);
		this.refreshLayout.setTag(null);
		this.secondRefreshLayout.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sideBar.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true from construction, or after any change, until executeBindings resets
			// the flags to zero.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 1 is accepted, and a value of another type makes the cast throw
		// ClassCastException. Other ids return false and store nothing.
		if (1 == variableId) {
			setViewModel((com.dorrotra.maiganapp.viewmodel.MedicineViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.dorrotra.maiganapp.viewmodel.MedicineViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Rereads loadFailed and moves its registration to the new view model's observable.
			mDirtyFlags |= 0x2L;
		}
		// Lets observers of this binding know that variable id 1 changed before the rebind is
		// requested.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local id 0 is ever registered, so any other id falls through to false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Handles local id 0, which executeBindings registers to loadFailed. Only fieldId 0 sets bit
	 * 0x1 and returns true, which schedules a rebind.
	 */
	private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Zeroing the flags under the lock lets a change made during this pass set a new bit and
		// schedule another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int ViewModelRefreshingSwipeRefreshLayout = 0;
		int ViewModelRefreshingSwipeRefreshLayoutVisibility = 0;
		boolean ViewModelRefreshingSwipeRefreshLayout0 = false;
		androidx.databinding.ObservableBoolean ViewModelRefreshing = null;
		com.dorrotra.maiganapp.viewmodel.MedicineViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x7L) != 0) {

						if (viewModel != null) {
							// read viewModel.loadFailed
							ViewModelRefreshing = viewModel.loadFailed;
						}
						// Moves the listener for local id 0 onto the current loadFailed, or
						// removes it when the view model is null, so later changes call
						// onFieldChange.
						updateRegistration(0, ViewModelRefreshing);


						if (ViewModelRefreshing != null) {
							// read viewModel.loadFailed.get()
							ViewModelRefreshingSwipeRefreshLayout0 = ViewModelRefreshing.get();
						}
				if((dirtyFlags & 0x7L) != 0) {
					if(ViewModelRefreshingSwipeRefreshLayout0) {
							dirtyFlags |= 0x10L | 0x40L;
					}
					else {
							dirtyFlags |= 0x8L | 0x20L;
					}
				}
					// read viewModel.loadFailed.get() ? View.GONE : View.VISIBLE
					ViewModelRefreshingSwipeRefreshLayout = ((ViewModelRefreshingSwipeRefreshLayout0) ? (View.GONE) : (View.VISIBLE));
					// read viewModel.loadFailed.get() ? View.VISIBLE : View.GONE
					ViewModelRefreshingSwipeRefreshLayoutVisibility = ((ViewModelRefreshingSwipeRefreshLayout0) ? (View.VISIBLE) : (View.GONE));
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {

			// Example: loadFailed true sets refreshLayout and sideBar to GONE and shows
			// secondRefreshLayout; false swaps them. Exactly one of the two refresh layouts is
			// visible. A null view model counts as false.
			this.refreshLayout.setVisibility(ViewModelRefreshingSwipeRefreshLayout);
			this.secondRefreshLayout.setVisibility(ViewModelRefreshingSwipeRefreshLayoutVisibility);
			this.sideBar.setVisibility(ViewModelRefreshingSwipeRefreshLayout);
		}
	}
}
