/*
 * Pushes eight observables of a FriendInfoViewModel into a settings-style layout: seven string
 * fields set view texts, and one boolean decides which of three text views are shown. Each
 * observable owns a local id from 0 to 7 and a dirty bit from 0x1 to 0x80; bit 0x100 marks a new
 * view model and bit 0x200 a full invalidation. A change on an observable reaches onFieldChange,
 * which sets its bit and returns true so a rebind is scheduled. executeBindings then re-reads only
 * the observables whose bit, 0x100 or 0x200 is set, re-registers listeners on them and writes the
 * matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SetNoteBinding extends SettingsActivityBinding{

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids for slots 11-18, which go straight into SettingsActivityBinding. Slots 0-10 are the
	 * tagged views (the root, the toolbar and nine text views), and the constructor clears their
	 * tags.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.dummy,11);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_avatar,12);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_set_note_name,13);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_set_note,14);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_read_his_data,15);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_get_his_push_data,16);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_allow_him_read,17);
		sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_allow_push_to_him,18);
	}
	/**
	 * Starts with every bit set. The constructor's invalidateAll immediately narrows it to 0x200.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.TextView tvNoteName;

	public SetNoteBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private SetNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 8 reserves local observable ids 0-7. These are the ids passed to updateRegistration
		// in executeBindings and switched on in onFieldChange.
		super(bindingComponent, root, 8
			, (android.view.View) bindings[11]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.Switch) bindings[17]
			, (android.widget.Switch) bindings[18]
			, (android.widget.Switch) bindings[16]
			, (android.widget.Switch) bindings[15]
			, (androidx.appcompat.widget.Toolbar) bindings[1]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[14]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slot 5 is kept in this class. executeBindings gives it the same remark text as
		// aboutText.
		this.tvNoteName = (android.widget.TextView) bindings[5];
		this.tvNoteName.setTag(null);
		this.toolbar.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.versionText.setTag(null);
		this.cacheText.setTag(null);
		this.logoutText.setTag(null);
		this.aboutText.setTag(null);
		this.feedbackText.setTag(null);
		this.privacyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting 0x200 alone is enough because every read mask in executeBindings
				// includes it. The next pass therefore re-reads all eight observables and writes
				// every bound view.
				mDirtyFlags = 0x200L;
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
			setViewModel((com.dorrotra.maiganapp.viewmodel.FriendInfoViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(com.dorrotra.maiganapp.viewmodel.FriendInfoViewModel ViewModel) {
		this.mViewModel = ViewModel;
		// 0x100 is also part of every read mask. A new view model, or null, makes the next pass
		// re-read all eight observables and move each registration to the new instance.
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		// Tells listeners of this binding that variable id 1 changed, which is the same id
		// setVariable accepts.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration, and each cast matches what was
		// registered under that id; id 6 is the only ObservableBoolean. Each handler accepts only
		// fieldId 0 and returns false otherwise, so no rebind is scheduled for other property ids.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelNoteName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelNoteAlias((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelNoteRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelNoteMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelNoteAddr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeViewModelNoteDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeViewModelSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
			case 7 :
				return onChangeViewModelNoteTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Local id 0 is registered to allowPushToHimLabel. Its bit 0x1 re-reads that label and updates
	 * subtitleText.
	 */
	private boolean onChangeViewModelNoteName(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 1 holds remark. Its bit 0x2 refreshes tvNoteName and aboutText.
	 */
	private boolean onChangeViewModelNoteAlias(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteAlias, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 2 holds allowHimReadLabel. Its bit 0x4 refreshes titleText.
	 */
	private boolean onChangeViewModelNoteRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteRemark, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 3 holds nickname. Its bit 0x8 refreshes feedbackText.
	 */
	private boolean onChangeViewModelNoteMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteMobile, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 4 holds receiveHisPushLabel. Its bit 0x10 refreshes versionText.
	 */
	private boolean onChangeViewModelNoteAddr(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteAddr, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 5 holds name. Its bit 0x20 sets the text of cacheText and logoutText.
	 */
	private boolean onChangeViewModelNoteDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteDesc, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 6 holds hasRemark. Its bit 0x40 recomputes the visibility of cacheText, logoutText
	 * and aboutText.
	 */
	private boolean onChangeViewModelSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 7 holds readHisDataLabel. Its bit 0x80 refreshes privacyText.
	 */
	private boolean onChangeViewModelNoteTag(androidx.databinding.ObservableField<java.lang.String> ViewModelNoteTag, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a change that arrives while views
		// are being written sets a fresh bit and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.databinding.ObservableField<java.lang.String> ViewModelNoteRemark = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelAllowPushToHimLabel = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelAllowHimReadLabel = null;
		androidx.databinding.ObservableBoolean ViewModelSwitchEnabled = null;
		boolean ViewModelSwitchEnabledGet = false;
		androidx.databinding.ObservableField<java.lang.String> ViewModelNoteName = null;
		java.lang.String ViewModelNoteNameGet = null;
		java.lang.String ViewModelNoteRemarkGet = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelReadHisDataLabel = null;
		java.lang.String ViewModelAllowPushToHimLabelGet = null;
		java.lang.String ViewModelAllowHimReadLabelGet = null;
		java.lang.String ViewModelNameGet = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
		java.lang.String ViewModelReadHisDataLabelGet = null;
		java.lang.String ViewModelReceiveHisPushLabelGet = null;
		androidx.databinding.ObservableField<java.lang.String> ViewModelReceiveHisPushLabel = null;
		int tmpIntViewModelSwitchEnabled0 = 0;
		int tmpIntViewModelSwitchEnabled1 = 0;
		// Read once so that every block below works from the same instance.
		com.dorrotra.maiganapp.viewmodel.FriendInfoViewModel viewModel = mViewModel;

		// 0x3ff covers all ten bits. Every write mask after the batch is a subset of it, so when
		// no bit is set nothing is read or written.
		if ((dirtyFlags & 0x3ffL) != 0) {


			// Each block pairs one observable bit with 0x100 and 0x200. For example, a remark
			// change sets only 0x2, so 0x2 & 0x302 is non-zero and only the remark block runs. The
			// other Get locals stay null, but their write blocks use the same masks and are
			// skipped, so read and write masks must stay identical.
			if ((dirtyFlags & 0x301L) != 0) {

						if (viewModel != null) {
							// read viewModel.allowPushToHimLabel
							ViewModelAllowPushToHimLabel = viewModel.allowPushToHimLabel;
						}
						// Registers local id 0 on the current label, or drops the registration
						// when it is null, so later changes reach onFieldChange.
						updateRegistration(0, ViewModelAllowPushToHimLabel);


						if (ViewModelAllowPushToHimLabel != null) {
							// read viewModel.allowPushToHimLabel.get()
							ViewModelAllowPushToHimLabelGet = ViewModelAllowPushToHimLabel.get();
						}
			}
			if ((dirtyFlags & 0x302L) != 0) {

						if (viewModel != null) {
							// read viewModel.remark
							ViewModelNoteRemark = viewModel.remark;
						}
						updateRegistration(1, ViewModelNoteRemark);


						if (ViewModelNoteRemark != null) {
							// read viewModel.remark.get()
							ViewModelNoteRemarkGet = ViewModelNoteRemark.get();
						}
			}
			if ((dirtyFlags & 0x304L) != 0) {

						if (viewModel != null) {
							// read viewModel.allowHimReadLabel
							ViewModelAllowHimReadLabel = viewModel.allowHimReadLabel;
						}
						updateRegistration(2, ViewModelAllowHimReadLabel);


						if (ViewModelAllowHimReadLabel != null) {
							// read viewModel.allowHimReadLabel.get()
							ViewModelAllowHimReadLabelGet = ViewModelAllowHimReadLabel.get();
						}
			}
			if ((dirtyFlags & 0x308L) != 0) {

						if (viewModel != null) {
							// read viewModel.nickname
							ViewModelName = viewModel.nickname;
						}
						updateRegistration(3, ViewModelName);


						if (ViewModelName != null) {
							// read viewModel.nickname.get()
							ViewModelNameGet = ViewModelName.get();
						}
			}
			if ((dirtyFlags & 0x310L) != 0) {

						if (viewModel != null) {
							// read viewModel.receiveHisPushLabel
							ViewModelReceiveHisPushLabel = viewModel.receiveHisPushLabel;
						}
						updateRegistration(4, ViewModelReceiveHisPushLabel);


						if (ViewModelReceiveHisPushLabel != null) {
							// read viewModel.receiveHisPushLabel.get()
							ViewModelReceiveHisPushLabelGet = ViewModelReceiveHisPushLabel.get();
						}
			}
			if ((dirtyFlags & 0x320L) != 0) {

						if (viewModel != null) {
							// read viewModel.name
							ViewModelNoteName = viewModel.name;
						}
						updateRegistration(5, ViewModelNoteName);


						if (ViewModelNoteName != null) {
							// read viewModel.name.get()
							ViewModelNoteNameGet = ViewModelNoteName.get();
						}
			}
			// If the view model or hasRemark is null, the flag stays false, which shows logoutText
			// and hides cacheText and aboutText.
			if ((dirtyFlags & 0x340L) != 0) {

						if (viewModel != null) {
							// read viewModel.hasRemark
							ViewModelSwitchEnabled = viewModel.hasRemark;
						}
						updateRegistration(6, ViewModelSwitchEnabled);


						if (ViewModelSwitchEnabled != null) {
							// read viewModel.hasRemark.get()
							ViewModelSwitchEnabledGet = ViewModelSwitchEnabled.get();
						}
				if((dirtyFlags & 0x340L) != 0) {
					if(ViewModelSwitchEnabledGet) {
						dirtyFlags |= 0x800L | 0x2000L;
					}
					else {
						dirtyFlags |= 0x400L | 0x1000L;
					}
				}
					// read viewModel.hasRemark.get() ? View.VISIBLE : View.GONE
					tmpIntViewModelSwitchEnabled0 = ((ViewModelSwitchEnabledGet) ? (0) : (8));
					// read viewModel.hasRemark.get() ? View.GONE : View.VISIBLE
					tmpIntViewModelSwitchEnabled1 = ((ViewModelSwitchEnabledGet) ? (8) : (0));
			}
			if ((dirtyFlags & 0x380L) != 0) {

						if (viewModel != null) {
							// read viewModel.readHisDataLabel
							ViewModelReadHisDataLabel = viewModel.readHisDataLabel;
						}
						updateRegistration(7, ViewModelReadHisDataLabel);


						if (ViewModelReadHisDataLabel != null) {
							// read viewModel.readHisDataLabel.get()
							ViewModelReadHisDataLabelGet = ViewModelReadHisDataLabel.get();
						}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x302L) != 0) {

			// Both views get the same remark string. A null view model or observable hands null to
			// the adapter.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoteName, ViewModelNoteRemarkGet);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, ViewModelNoteRemarkGet);
		}
		if ((dirtyFlags & 0x304L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelAllowHimReadLabelGet);
		}
		if ((dirtyFlags & 0x301L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ViewModelAllowPushToHimLabelGet);
		}
		if ((dirtyFlags & 0x310L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, ViewModelReceiveHisPushLabelGet);
		}
		if ((dirtyFlags & 0x340L) != 0) {

			// Example: hasRemark true gives 0 (VISIBLE) for cacheText and aboutText and 8 (GONE)
			// for logoutText; false swaps them. logoutText is therefore shown exactly when the
			// other two are hidden.
			this.cacheText.setVisibility(tmpIntViewModelSwitchEnabled0);
			this.logoutText.setVisibility(tmpIntViewModelSwitchEnabled1);
			this.aboutText.setVisibility(tmpIntViewModelSwitchEnabled0);
		}
			// The name text is written to both cacheText and logoutText, including whichever one
			// is hidden, so that view is already current when hasRemark flips.
			if ((dirtyFlags & 0x320L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheText, ViewModelNoteNameGet);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoutText, ViewModelNoteNameGet);
		}
			// nickname is shown only in feedbackText.
			if ((dirtyFlags & 0x308L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackText, ViewModelNameGet);
		}
		if ((dirtyFlags & 0x380L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, ViewModelReadHisDataLabelGet);
		}
	}
}
