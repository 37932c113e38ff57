/*
 * Drives the guide screen's visibility from three ObservableBoolean fields of an EnterViewModel:
 * showProtocol, isNotDirtyUse and isVisible. Setting the view model, or a change in an observed
 * field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the instance lock, re-reads only the values whose bits are set, moves listeners
 * to the current observables and writes View visibilities. isVisible trades skip against enter and
 * the bottom bar. showProtocol and isNotDirtyUse together pick which one of layoutDot1, layoutDot2
 * and layoutDot3 is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.maiganapp.R;

public class GuideBindingImpl extends GuideBinding {

    private static final IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots 7 to 14. Slots 0 to 6 are the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStart, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.dot0, 9);
        sViewsWithIds.put(R.id.dot1, 10);
        sViewsWithIds.put(R.id.dot2, 11);
        sViewsWithIds.put(R.id.dot3, 12);
        sViewsWithIds.put(R.id.dot4, 13);
        sViewsWithIds.put(R.id.dot5, 14);
    }

    private final ConstraintLayout layoutDot0;

    private final ConstraintLayout layoutDot1;

    private final ConstraintLayout layoutDot2;

    private final ConstraintLayout layoutDot3;

    // local field index of viewModel.isNotDirtyUse
    private static final int INDEX_LOCALFIELD_ISNOTDIRTYUSE = 1;

    // local field index of viewModel.isVisible
    private static final int INDEX_LOCALFIELD_ISVISIBLE = 2;

    // local field index of viewModel.showProtocol
    private static final int INDEX_LOCALFIELD_SHOWPROTOCOL = 0;

    /**
     * Pending-change bits: 0x1 showProtocol, 0x2 isNotDirtyUse, 0x4 isVisible, 0x8 view model
     * replaced, 0x10 full refresh. It starts at -1 (all set) until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public GuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 15 slots, either by binding tag or by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves listener slots for the three observables, indexed by the INDEX_LOCALFIELD
        // constants.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[9]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[10]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[11]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[12]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[13]
            , (com.dorrotra.maiganapp.widget.GuideDotView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.tvSkip.setTag(null);
        this.tvEnter.setTag(null);
        this.bottomBar.setTag(null);
        this.layoutDot0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutDot0.setTag(null);
        this.layoutDot1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutDot1.setTag(null);
        this.layoutDot2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutDot2.setTag(null);
        // layoutDot3 comes from slot 6, because slot 3 holds the bottom bar.
        this.layoutDot3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.layoutDot3.setTag(null);
        // invalidateAll schedules the first pass, so every observable is read and registered once
        // at construction.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x10 alone lies inside every mask executeBindings tests
                // (0x1f, 0x19, 0x1b, 0x1c), so it forces every value to be recomputed.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id of the view model
        if (1 == variableId) {
            setViewModel((com.dorrotra.maiganapp.viewmodel.EnterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dorrotra.maiganapp.viewmodel.EnterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside masks 0x19, 0x1b and 0x1c, so a new view model makes executeBindings
            // re-read and re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by listener slot. Each handler only records a dirty bit, and a
        // true result lets the base class request a rebind.
        switch (localFieldId) {
            case INDEX_LOCALFIELD_SHOWPROTOCOL :
                return onChangeViewModelShowProtocol((androidx.databinding.ObservableBoolean) object, fieldId);
            case INDEX_LOCALFIELD_ISNOTDIRTYUSE :
                return onChangeViewModelIsNotDirtyUse((androidx.databinding.ObservableBoolean) object, fieldId);
            case INDEX_LOCALFIELD_ISVISIBLE :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProtocol(androidx.databinding.ObservableBoolean ViewModelShowProtocol, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its whole value changes; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotDirtyUse(androidx.databinding.ObservableBoolean ViewModelIsNotDirtyUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step. A change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotra.maiganapp.viewmodel.EnterViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowProtocol = null;
        int layoutDot1Visibility = View.VISIBLE;
        boolean viewModelIsNotDirtyUseGet;
        int enterVisibility;
        int skipVisibility;
        int layoutDot3Visibility;
        boolean viewModelShowProtocolGet;

        // showProtocol is due when 0x19 is set (its own bit, view model or refresh), isNotDirtyUse
        // when 0x1b, isVisible when 0x1c. Bits above 0x1f added below live only in this local
        // copy.
        if ((dirtyFlags & 0x1fL) != 0) {
            long showProtocolDirty = dirtyFlags & 0x19L;
            if (showProtocolDirty != 0) {
                if (viewModel != null) {
                    viewModelShowProtocol = viewModel.showProtocol;
                } else {
                    viewModelShowProtocol = null;
                }
                // updateRegistration moves the slot-0 listener to the current observable, or drops
                // it when null, so changes on a new view model's field are heard.
                updateRegistration(INDEX_LOCALFIELD_SHOWPROTOCOL, viewModelShowProtocol);
                if (viewModelShowProtocol != null) {
                    viewModelShowProtocolGet = viewModelShowProtocol.get();
                } else {
                    viewModelShowProtocolGet = false;
                }
                if (showProtocolDirty != 0) {
                    if (viewModelShowProtocolGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // layoutDot3 follows showProtocol alone: true gives VISIBLE, false gives GONE, and
                // a null view model counts as false.
                layoutDot3Visibility = viewModelShowProtocolGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelShowProtocol = null;
                viewModelShowProtocolGet = false;
                layoutDot3Visibility = View.VISIBLE;
            }
            long isNotDirtyUseDirty = dirtyFlags & 0x1bL;
            if (isNotDirtyUseDirty != 0) {
                ObservableBoolean viewModelIsNotDirtyUse;
                if (viewModel != null) {
                    viewModelIsNotDirtyUse = viewModel.isNotDirtyUse;
                } else {
                    viewModelIsNotDirtyUse = null;
                }
                updateRegistration(INDEX_LOCALFIELD_ISNOTDIRTYUSE, viewModelIsNotDirtyUse);
                if (viewModelIsNotDirtyUse != null) {
                    viewModelIsNotDirtyUseGet = viewModelIsNotDirtyUse.get();
                } else {
                    viewModelIsNotDirtyUseGet = false;
                }
                if (isNotDirtyUseDirty != 0) {
                    if (viewModelIsNotDirtyUseGet) {
                        // 0x10000 records isNotDirtyUse true and 0x20000 records false. Either
                        // sets a bit of 0x30000, which the next block tests.
                        dirtyFlags |= 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    }
                }
            } else {
                viewModelIsNotDirtyUseGet = false;
            }
            long isVisibleDirty = dirtyFlags & 0x1cL;
            if (isVisibleDirty != 0) {
                ObservableBoolean viewModelIsVisible;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isVisible;
                } else {
                    viewModelIsVisible = null;
                }
                updateRegistration(INDEX_LOCALFIELD_ISVISIBLE, viewModelIsVisible);
                boolean viewModelIsVisibleGet;
                if (viewModelIsVisible != null) {
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                } else {
                    viewModelIsVisibleGet = false;
                }
                if (isVisibleDirty != 0) {
                    dirtyFlags |= viewModelIsVisibleGet ? 0x400L : 0x200L;
                }
                boolean viewModelIsVisibleNot = !viewModelIsVisibleGet;
                // isVisible true gives skip VISIBLE and enter plus bottom bar GONE; false gives
                // the reverse.
                enterVisibility = viewModelIsVisibleGet ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelIsVisibleNot ? 0x1000L : 0x800L;
                }
                skipVisibility = viewModelIsVisibleNot ? View.GONE : View.VISIBLE;
            } else {
                skipVisibility = View.VISIBLE;
                enterVisibility = View.VISIBLE;
            }
        } else {
            // No input changed, so these defaults are never applied: every setVisibility below is
            // guarded by a mask that is zero here.
            layoutDot3Visibility = View.VISIBLE;
            viewModelShowProtocolGet = false;
            viewModelIsNotDirtyUseGet = false;
            skipVisibility = View.VISIBLE;
            enterVisibility = View.VISIBLE;
        }
        boolean showLayoutDot2;
        // Runs whenever isNotDirtyUse was evaluated. showProtocol is fetched again because the
        // first block leaves it null when only bit 0x2 is set; re-registering the same observable
        // changes nothing.
        if ((0x30000L & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelShowProtocol = viewModel.showProtocol;
            }
            updateRegistration(INDEX_LOCALFIELD_SHOWPROTOCOL, viewModelShowProtocol);
            if (viewModelShowProtocol != null) {
                viewModelShowProtocolGet = viewModelShowProtocol.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= !viewModelShowProtocolGet ? 0x20L : 0x40L;
            }
            if ((0x10000L & dirtyFlags) != 0) {
                // Candidate for layoutDot2: true only when isNotDirtyUse is true and showProtocol
                // false.
                showLayoutDot2 = !viewModelShowProtocolGet;
            } else {
                showLayoutDot2 = false;
            }
        } else {
            showLayoutDot2 = false;
        }
        long layoutDotDirty = dirtyFlags & 0x1bL;
        int layoutDot2Visibility;
        if (layoutDotDirty != 0) {
            // This repeats the isNotDirtyUse condition already applied through 0x10000, so
            // showLayoutDot2 stays false whenever isNotDirtyUse is false.
            if (!viewModelIsNotDirtyUseGet) {
                showLayoutDot2 = false;
            }
            // from here on it holds isNotDirtyUse || showProtocol
            if (viewModelIsNotDirtyUseGet) {
                viewModelShowProtocolGet = true;
            }
            if (layoutDotDirty != 0) {
                dirtyFlags |= showLayoutDot2 ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= viewModelShowProtocolGet ? 0x100L : 0x80L;
            }
            // Worked cases as (isNotDirtyUse, showProtocol): (true, false) shows only layoutDot2;
            // (false, false) shows only layoutDot1; any case with showProtocol true shows only
            // layoutDot3.
            layoutDot2Visibility = showLayoutDot2 ? View.VISIBLE : View.GONE;
            if (viewModelShowProtocolGet) {
                layoutDot1Visibility = View.GONE;
            }
        } else {
            layoutDot2Visibility = View.VISIBLE;
        }

        // A view is written only when one of its inputs may have changed. Skip, enter and bottom
        // bar depend on isVisible, hence 0x1c.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvSkip.setVisibility(skipVisibility);
            this.tvEnter.setVisibility(enterVisibility);
            this.bottomBar.setVisibility(enterVisibility);
        }
        // Both containers depend on isNotDirtyUse and showProtocol, hence 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.layoutDot1.setVisibility(layoutDot1Visibility);
            this.layoutDot2.setVisibility(layoutDot2Visibility);
        }
        // layoutDot3 depends on showProtocol only, hence 0x19.
        if ((dirtyFlags & 0x19L) != 0) {
            this.layoutDot3.setVisibility(layoutDot3Visibility);
        }
    }
}
