/*
 * Shows a MedicationPlanViewModel's busy state and title on a list page. While the saving
 * observable is true, the progress bar is shown and emptyText is disabled, and the text of
 * modeTitle goes to tvTitle. Bits 0x1 (saving, local id 0) and 0x2 (modeTitle, local id 1) come
 * from observable changes, 0x4 from setViewModel and 0x8 from invalidateAll. executeBindings
 * copies and clears the bits, re-reads only the observables whose masks match, and writes the
 * views tied to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarListBinding extends ListPageBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 4-6 come from ids, and the recycler view is keyed by a literal id value. Slots 0-3
	 * (root, tvTitle, emptyText, progressBar) are found by layout tags, which the constructor
	 * clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.toolbar,4);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.dummy,5);
		sViewsWithIds.put(2131297395,6);
	}
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.TextView tvTitle;
	private final android.widget.ProgressBar progressBar;

	public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 reserves local observable ids 0 and 1. The view casts follow ListPageBinding's
		// parameter order, not slot order.
		super(bindingComponent, root, 2
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (androidx.appcompat.widget.Toolbar) bindings[4]
			);
		this.emptyText.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// tvTitle and progressBar stay in this class, and executeBindings writes the title and the
		// progress visibility to them.
		this.tvTitle = (android.widget.TextView) bindings[1];
		this.tvTitle.setTag(null);
		this.progressBar = (android.widget.ProgressBar) bindings[3];
		this.progressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is in both masks, 0xd and 0xe, so the scheduled pass reads both observables
				// and writes every bound view.
				mDirtyFlags = 0x8L;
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
			setViewModel((com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x4 is likewise in both masks, so a new view model, or null, refreshes both
			// observables and moves their registrations.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The cases match the ids passed to updateRegistration: 0 is the ObservableBoolean saving
		// and 1 is the ObservableField modeTitle.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Handles local id 0 (saving). Only fieldId 0 sets 0x1 and returns true, which schedules a
	 * rebind.
	 */
	private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Handles local id 1 (modeTitle) by setting 0x2, but only for fieldId 0.
	 */
	private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and zeroed together under the lock, so a change made while views are
		// written sets a new bit and leads to another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int ViewModelLoadingViewEMPTYVISIBLEView8 = 0;
		boolean ViewModelLoadingViewVISIBLE = false;
		androidx.databinding.ObservableBoolean ViewModelLoading = null;
		java.lang.String ViewModelTitle = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelTitle1 = null;
		boolean ViewModelLoadingViewEMPTYVISIBLE = false;
		com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0xfL) != 0) {


			// 0xd is 0x1|0x4|0x8, meaning a saving change, a new view model or a full
			// invalidation. A title change alone (0x2) skips this block and leaves the progress
			// bar and emptyText untouched.
			if ((dirtyFlags & 0xdL) != 0) {

						if (viewModel != null) {
							// read viewModel.loading
							ViewModelLoading = viewModel.saving;
						}
						updateRegistration(0, ViewModelLoading);


						if (ViewModelLoading != null) {
							// read viewModel.loading.get()
							ViewModelLoadingViewVISIBLE = ViewModelLoading.get();
						}
				if((dirtyFlags & 0xdL) != 0) {
					if(ViewModelLoadingViewVISIBLE) {
							dirtyFlags |= 0x20L;
					}
					else {
							dirtyFlags |= 0x10L;
					}
				}
					// read viewModel.loading.get() ? View.VISIBLE : View.GONE
					ViewModelLoadingViewEMPTYVISIBLEView8 = ((ViewModelLoadingViewVISIBLE) ? (View.VISIBLE) : (View.GONE));
					// read !viewModel.loading.get()
					ViewModelLoadingViewEMPTYVISIBLE = !ViewModelLoadingViewVISIBLE;
			}
			// 0xe is 0x2|0x4|0x8, so a saving change alone neither re-reads modeTitle nor rewrites
			// tvTitle.
			if ((dirtyFlags & 0xeL) != 0) {

						if (viewModel != null) {
							// read viewModel.title
							ViewModelTitle1 = viewModel.modeTitle;
						}
						updateRegistration(1, ViewModelTitle1);


						if (ViewModelTitle1 != null) {
							// read viewModel.title.get()
							ViewModelTitle = ViewModelTitle1.get();
						}
			}
		}
		// batch finished
		if ((dirtyFlags & 0xdL) != 0) {

			// Example: saving true disables emptyText and makes progressBar VISIBLE. False, or a
			// null view model or observable, enables emptyText and sets the progress bar to GONE.
			this.emptyText.setEnabled(ViewModelLoadingViewEMPTYVISIBLE);
			this.progressBar.setVisibility(ViewModelLoadingViewEMPTYVISIBLEView8);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			// A null view model or modeTitle hands a null string to the adapter.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ViewModelTitle);
		}
	}
}
