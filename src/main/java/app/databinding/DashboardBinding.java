/*
 * Keeps the dashboard screen's views in step with a DashboardViewModel. Eighteen observable fields
 * on the view model drive the visibility of cards, charts, placeholders and refresh layouts, and
 * the text of several labels. Each field is watched in its own listener slot. A change in slot N
 * sets bit N of mDirtyFlags, setting the view model sets bit 18, and invalidateAll sets bit 19.
 * executeBindings takes and clears those bits under the object lock, rereads only the fields whose
 * bit or bits 18/19 are set, and writes only the matching views. Two fields combine so that one of
 * the three refresh layouts is visible at a time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.DashboardViewModel;
import com.dorrotra.maiganapp.widget.EcgDisplayGraphView;
import com.dorrotra.maiganapp.widget.UnreadImageView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Most view fields (cardFirst, toolbar, textSecond and the rest) and mViewModel belong to
 * HomeBinding, which gets every view from the constructor below. This class adds the root layout,
 * the title label and the dirty-bit bookkeeping that decides which views to rewrite.
 */
public class DashboardBinding extends HomeBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each entry ties a view id to a slot from 28 to 59 in the array that mapBindings fills, so
     * the constructor can pick those views out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0–17 stand for the observed view-model fields with the same local id, bit 18 for the
     * view model itself and bit 19 for a full invalidation. Starting at -1L sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout, taken from slot 0 of the mapped array.
     */
    private final LinearLayout mRootLayout;
    /**
     * The label bound to the view model's title, taken from slot 2; it is written only when bit 14
     * or bit 18 or 19 is dirty.
     */
    private final TextView mTitleText;

    static {
        // This first entry gives a raw id number rather than an R.id constant; it fills slot 28,
        // which is the first view passed on to HomeBinding.
        sViewsWithIds.put(2131296460, 28);
        sViewsWithIds.put(R.id.iv_icon_remind, 29);
        sViewsWithIds.put(R.id.tv_title_remind, 30);
        sViewsWithIds.put(R.id.remind_divider1, 31);
        sViewsWithIds.put(R.id.remind_divider2, 32);
        sViewsWithIds.put(R.id.tv_remind_measure, 33);
        sViewsWithIds.put(R.id.iv_icon_exception, 34);
        sViewsWithIds.put(R.id.tv_title_exception, 35);
        sViewsWithIds.put(R.id.exception_divider1, 36);
        sViewsWithIds.put(R.id.divider_exception_vertical, 37);
        sViewsWithIds.put(R.id.layout_exception_hr, 38);
        sViewsWithIds.put(R.id.tv_exception_hr_title, 39);
        sViewsWithIds.put(R.id.tv_exception_hr_unit, 40);
        sViewsWithIds.put(R.id.layout_exception_bp, 41);
        sViewsWithIds.put(R.id.tv_exception_bp_title, 42);
        sViewsWithIds.put(R.id.tv_exception_bp_unit, 43);
        sViewsWithIds.put(R.id.iv_exception_no_data, 44);
        sViewsWithIds.put(R.id.tv_exception_no_data, 45);
        sViewsWithIds.put(R.id.exception_divider2, 46);
        sViewsWithIds.put(R.id.tv_exception, 47);
        sViewsWithIds.put(R.id.iv_history, 48);
        sViewsWithIds.put(R.id.tv_history, 49);
        sViewsWithIds.put(R.id.iv_icon_pw, 50);
        sViewsWithIds.put(R.id.tv_title_pw, 51);
        sViewsWithIds.put(R.id.pw_divider1, 52);
        sViewsWithIds.put(R.id.pw_divider2, 53);
        sViewsWithIds.put(R.id.tv_pw_measure, 54);
        sViewsWithIds.put(R.id.iv_icon_ecg, 55);
        sViewsWithIds.put(R.id.tv_title_ecg, 56);
        sViewsWithIds.put(R.id.ecg_divider1, 57);
        sViewsWithIds.put(R.id.ecg_divider2, 58);
        sViewsWithIds.put(R.id.tv_ecg_measure, 59);
    }

    /**
     * mapBindings walks the view tree once and returns an array of the views it found, which the
     * private constructor then hands out by index.
     */
    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 60 is the array size: slots 0–27 plus the 32 id-mapped slots 28–59.
        this(bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        60,
                        INCLUDES,
                        sViewsWithIds
                )
        );
    }

    /**
     * The 18 passed to HomeBinding is the number of listener slots, matching local field ids 0–17
     * handled in onFieldChange; the casts rely on each slot holding the view type listed here.
     */
    private DashboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                18,
                (View) bindings[28],
                (CardView) bindings[16],
                (EcgDisplayGraphView) bindings[24],
                (LineChartView) bindings[19],
                (CardView) bindings[23],
                (CardView) bindings[10],
                (CardView) bindings[18],
                (CardView) bindings[6],
                (View) bindings[37],
                (View) bindings[57],
                (View) bindings[58],
                (View) bindings[36],
                (View) bindings[46],
                (ImageView) bindings[25],
                (ImageView) bindings[44],
                (UnreadImageView) bindings[48],
                (UnreadImageView) bindings[55],
                (UnreadImageView) bindings[34],
                (UnreadImageView) bindings[50],
                (UnreadImageView) bindings[29],
                (ImageView) bindings[20],
                (LinearLayout) bindings[41],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[15],
                (LinearLayout) bindings[38],
                (SwipeRefreshLayout) bindings[5],
                (SwipeRefreshLayout) bindings[3],
                (SwipeRefreshLayout) bindings[4],
                (View) bindings[52],
                (View) bindings[53],
                (View) bindings[31],
                (View) bindings[32],
                (Toolbar) bindings[1],
                (TextView) bindings[59],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[47],
                (TextView) bindings[42],
                (TextView) bindings[43],
                (TextView) bindings[13],
                (TextView) bindings[39],
                (TextView) bindings[40],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[45],
                (TextView) bindings[49],
                (TextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[54],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[33],
                (TextView) bindings[8],
                (TextView) bindings[56],
                (TextView) bindings[35],
                (TextView) bindings[51],
                (TextView) bindings[30]
        );
        this.cardFirst.setTag(null);
        this.ecgGraphView.setTag(null);
        this.lineChartView.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.cardFourth.setTag(null);
        this.cardFifth.setTag(null);
        this.imageFirst.setTag(null);
        this.imageThird.setTag(null);
        this.constraintFirst.setTag(null);
        this.constraintSecond.setTag(null);
        this.refreshFirst.setTag(null);
        this.refreshSecond.setTag(null);
        this.refreshThird.setTag(null);
        // The root and the title label are kept in this class rather than passed to HomeBinding,
        // so they come straight from slots 0 and 2.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.toolbar.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textSeventh.setTag(null);
        this.textTenth.setTag(null);
        this.textEleventh.setTag(null);
        this.textFourteenth.setTag(null);
        this.textFifteenth.setTag(null);
        this.textSixteenth.setTag(null);
        this.textEighteenth.setTag(null);
        this.textNineteenth.setTag(null);
        this.textTwentyFirst.setTag(null);
        // invalidateAll comes last so that every view field is assigned before the first rebind is
        // scheduled.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stays true while any bit is set, including the -1L start value; only executeBindings
     * clearing mDirtyFlags makes it false.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by a listener on another thread
        // is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with bit 19 alone. Every mask in executeBindings contains 0x80000, so this
     * single bit forces every field to be reread and every view rewritten, and overwriting loses
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 << 19;
        }
        // This schedules a pass of executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * The base class calls this when an observed object in listener slot localFieldId reports a
     * change. The slots are the ones given to updateRegistration in executeBindings: 0
     * cardSubtitle, 1 showMeasureCards, 2 exceptionSecondText, 3 hasPwData, 4 showRemind, 5
     * hasExceptionData, 6 showEcg, 7 showRemindHint, 8 showException, 9 showSecondRefresh, 10
     * hasEcgData, 11 remindContent, 12 exceptionThirdText, 13 remindTitle, 14 title, 15 ecgText,
     * 16 exceptionFirstText, 17 showThirdRefresh. Returning true tells the base class to request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0, 2 and 11–16 hold ObservableField<String> values; slots 1, 3–10 and 17 hold
            // ObservableBoolean values, and each cast depends on that.
            case 0: {
                return onField0(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 1: {
                return onField1(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 2: {
                return onField2(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 3: {
                return onField3(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 4: {
                return onField4(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 5: {
                return onField5(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 6: {
                return onField6(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 7: {
                return onField7(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 8: {
                return onField8(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 9: {
                return onField9(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 10: {
                return onField10(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 11: {
                return onField11(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 12: {
                return onField12(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 13: {
                return onField13(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 14: {
                return onField14(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 15: {
                return onField15(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 16: {
                return onField16(
                        (ObservableField<String>) object,
                        fieldId
                );
            }
            case 17: {
                return onField17(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
        }
        // Any other slot number is not watched by this binding, so no rebind is requested.
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change that ObservableField and ObservableBoolean send on
     * set, marks bit 0 (0x1). Any other id returns false and leaves the flags alone. The argument
     * itself is not read, because executeBindings fetches the new value from the view model.
     */
    private boolean onField0(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, showMeasureCards, marks bit 1 (0x2) in the same way.
     */
    private boolean onField1(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, exceptionSecondText, marks bit 2 (0x4).
     */
    private boolean onField2(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, hasPwData, marks bit 3 (0x8).
     */
    private boolean onField3(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, showRemind, marks bit 4 (0x10).
     */
    private boolean onField4(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, hasExceptionData, marks bit 5 (0x20).
     */
    private boolean onField5(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, showEcg, marks bit 6 (0x40).
     */
    private boolean onField6(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, showRemindHint, marks bit 7 (0x80).
     */
    private boolean onField7(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, showException, marks bit 8 (0x100).
     */
    private boolean onField8(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, showSecondRefresh, marks bit 9 (0x200); through the 0xe0200 mask this bit also
     * reaches refreshFirst and refreshThird.
     */
    private boolean onField9(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, hasEcgData, marks bit 10 (0x400).
     */
    private boolean onField10(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, remindContent, marks bit 11 (0x800).
     */
    private boolean onField11(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, exceptionThirdText, marks bit 12 (0x1000).
     */
    private boolean onField12(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, remindTitle, marks bit 13 (0x2000).
     */
    private boolean onField13(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, title, marks bit 14 (0x4000).
     */
    private boolean onField14(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, ecgText, marks bit 15 (0x8000).
     */
    private boolean onField15(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, exceptionFirstText, marks bit 16 (0x10000).
     */
    private boolean onField16(ObservableField<String> P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, showThirdRefresh, marks bit 17 (0x20000).
     */
    private boolean onField17(ObservableBoolean P1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only one accepted, and its value is cast to DashboardViewModel, so an
     * object of another type under that id throws ClassCastException. Null passes the cast. Other
     * ids return false, telling the caller the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and makes every bound text null and every flag false on the next pass. Bit
     * 18 is in every block's mask, so that pass reads all fields from the new object and moves
     * each listener slot onto them through updateRegistration.
     */
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * For each dirty field this reads the value from the current view model, moves the listener
     * slot to that field, and turns booleans into visibilities. Only views whose mask matches the
     * snapshot are then written. For example, after showRemind changes, the snapshot is 0x10: only
     * the 0xc0010 block runs and only cardFifth is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        DashboardViewModel currentViewModel = mViewModel;
        boolean showSecondRefresh;
        boolean showThirdRefresh;
        boolean hideThirdRefresh;
        String exceptionSecondValue;
        int remindHintVisibility;
        int ecgEmptyVisibility;
        int exceptionCardVisibility;
        String remindContentValue;
        String exceptionThirdValue;
        String remindTitleValue;
        String titleValue;
        String ecgTextValue;
        String exceptionFirstValue;
        int secondRefreshVisibility;
        int ecgCardVisibility;
        int pwEmptyVisibility;
        int pwChartVisibility;
        int exceptionDataVisibility;
        int remindVisibility;
        int measureCardsVisibility;
        int ecgGraphVisibility;
        ObservableBoolean secondRefreshField;
        int exceptionEmptyVisibility;
        String cardSubtitleValue;
        // 0xfffff covers bits 0–19, all the bits writers ever set. When none of them is set the
        // pass writes no view, and the else branch only gives every local a value.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // Each block tests its own field bit plus 0xc0000 (bits 18 and 19). A null view model
            // leaves the field null, clears that slot's registration and yields a null text.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                // read viewModel.cardSubtitle.get()
                ObservableField<String> cardSubtitleField;
                if (currentViewModel != null) {
                    cardSubtitleField = currentViewModel.cardSubtitle;
                } else {
                    cardSubtitleField = null;
                }
                updateRegistration(0, cardSubtitleField);
                if (cardSubtitleField != null) {
                    cardSubtitleValue = cardSubtitleField.get();
                } else {
                    cardSubtitleValue = null;
                }
            } else {
                cardSubtitleValue = null;
            }
            long measureCardsDirty = dirtyFlags & 0xc0002L;
            if (measureCardsDirty != 0L) {
                // read viewModel.showMeasureCards.get()
                ObservableBoolean showMeasureCardsField;
                if (currentViewModel != null) {
                    showMeasureCardsField = currentViewModel.showMeasureCards;
                } else {
                    showMeasureCardsField = null;
                }
                updateRegistration(1, showMeasureCardsField);
                boolean showMeasureCardsValue;
                if (showMeasureCardsField != null) {
                    showMeasureCardsValue = showMeasureCardsField.get();
                } else {
                    showMeasureCardsValue = false;
                }
                if (measureCardsDirty != 0L) {
                    dirtyFlags |= showMeasureCardsValue ? 137438953472L : 68719476736L;
                }
                // read viewModel.showMeasureCards.get() ? View.VISIBLE : View.GONE
                measureCardsVisibility = showMeasureCardsValue ? View.VISIBLE : View.GONE;
            } else {
                // The 0 is never applied: the setVisibility that uses this value is guarded by the
                // same mask as this block. The same holds for the other placeholder values below.
                measureCardsVisibility = 0;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                // read viewModel.exceptionSecondText.get()
                ObservableField<String> exceptionSecondField;
                if (currentViewModel != null) {
                    exceptionSecondField = currentViewModel.exceptionSecondText;
                } else {
                    exceptionSecondField = null;
                }
                updateRegistration(2, exceptionSecondField);
                if (exceptionSecondField != null) {
                    exceptionSecondValue = exceptionSecondField.get();
                } else {
                    exceptionSecondValue = null;
                }
            } else {
                exceptionSecondValue = null;
            }
            long pwDataDirty = dirtyFlags & 0xc0008L;
            // hasPwData chooses between lineChartView and its placeholder (imageThird and
            // textNineteenth). The hidden side becomes INVISIBLE, so it keeps its layout space,
            // where the card-level flags use GONE.
            if (pwDataDirty != 0L) {
                // read viewModel.hasPwData.get()
                ObservableBoolean hasPwDataField;
                if (currentViewModel != null) {
                    hasPwDataField = currentViewModel.hasPwData;
                } else {
                    hasPwDataField = null;
                }
                updateRegistration(3, hasPwDataField);
                boolean hasPwDataValue;
                if (hasPwDataField != null) {
                    hasPwDataValue = hasPwDataField.get();
                } else {
                    hasPwDataValue = false;
                }
                if (pwDataDirty != 0L) {
                    dirtyFlags |= hasPwDataValue ? 8589934592L : 4294967296L;
                }
                // read viewModel.hasPwData.get() ? View.VISIBLE : View.INVISIBLE
                pwChartVisibility = hasPwDataValue ? View.VISIBLE : View.INVISIBLE;
                // read !viewModel.hasPwData.get()
                boolean noPwData = !hasPwDataValue;
                if ((dirtyFlags & 0xc0008L) != 0L) {
                    dirtyFlags |= noPwData ? 2097152L : 1048576L;
                }
                // read !viewModel.hasPwData.get() ? View.VISIBLE : View.INVISIBLE
                pwEmptyVisibility = noPwData ? View.VISIBLE : View.INVISIBLE;
            } else {
                pwChartVisibility = 0;
                pwEmptyVisibility = 0;
            }
            long remindDirty = dirtyFlags & 0xc0010L;
            // showRemind alone controls cardFifth, collapsing it with GONE when false.
            if (remindDirty != 0L) {
                // read viewModel.showRemind.get()
                ObservableBoolean showRemindField;
                if (currentViewModel != null) {
                    showRemindField = currentViewModel.showRemind;
                } else {
                    showRemindField = null;
                }
                updateRegistration(4, showRemindField);
                boolean showRemindValue;
                if (showRemindField != null) {
                    showRemindValue = showRemindField.get();
                } else {
                    showRemindValue = false;
                }
                if (remindDirty != 0L) {
                    dirtyFlags |= showRemindValue ? 35184372088832L : 17592186044416L;
                }
                // read viewModel.showRemind.get() ? View.VISIBLE : View.GONE
                remindVisibility = showRemindValue ? View.VISIBLE : View.GONE;
            } else {
                remindVisibility = 0;
            }
            long exceptionDataDirty = dirtyFlags & 0xc0020L;
            // A missing view model or field counts as no data, so the empty-state layout is the
            // one shown.
            if (exceptionDataDirty != 0L) {
                // read viewModel.hasExceptionData.get()
                ObservableBoolean hasExceptionDataField;
                if (currentViewModel != null) {
                    hasExceptionDataField = currentViewModel.hasExceptionData;
                } else {
                    hasExceptionDataField = null;
                }
                updateRegistration(5, hasExceptionDataField);
                boolean hasExceptionDataValue;
                if (hasExceptionDataField != null) {
                    hasExceptionDataValue = hasExceptionDataField.get();
                } else {
                    hasExceptionDataValue = false;
                }
                if (exceptionDataDirty != 0L) {
                    if (hasExceptionDataValue) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 1073741824L;
                    }
                }
                // read viewModel.hasExceptionData.get() ? View.INVISIBLE : View.VISIBLE
                exceptionEmptyVisibility = hasExceptionDataValue ? View.INVISIBLE : View.VISIBLE;
                // read viewModel.hasExceptionData.get() ? View.VISIBLE : View.INVISIBLE
                exceptionDataVisibility = hasExceptionDataValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                exceptionDataVisibility = 0;
                exceptionEmptyVisibility = 0;
            }
            long ecgCardDirty = dirtyFlags & 0xc0040L;
            // showEcg controls the whole ECG card, cardSecond; hasEcgData further down controls
            // what is shown inside it.
            if (ecgCardDirty != 0L) {
                // read viewModel.showEcg.get()
                ObservableBoolean showEcgField;
                if (currentViewModel != null) {
                    showEcgField = currentViewModel.showEcg;
                } else {
                    showEcgField = null;
                }
                updateRegistration(6, showEcgField);
                boolean showEcgValue;
                if (showEcgField != null) {
                    showEcgValue = showEcgField.get();
                } else {
                    showEcgValue = false;
                }
                if (ecgCardDirty != 0L) {
                    dirtyFlags |= showEcgValue ? 140737488355328L : 70368744177664L;
                }
                // read viewModel.showEcg.get() ? View.VISIBLE : View.GONE
                ecgCardVisibility = showEcgValue ? View.VISIBLE : View.GONE;
            } else {
                ecgCardVisibility = 0;
            }
            long remindHintDirty = dirtyFlags & 0xc0080L;
            // showRemindHint controls only the visibility of textFifteenth, not its text.
            if (remindHintDirty != 0L) {
                // read viewModel.showRemindHint.get()
                ObservableBoolean showRemindHintField;
                if (currentViewModel != null) {
                    showRemindHintField = currentViewModel.showRemindHint;
                } else {
                    showRemindHintField = null;
                }
                updateRegistration(7, showRemindHintField);
                boolean showRemindHintValue;
                if (showRemindHintField != null) {
                    showRemindHintValue = showRemindHintField.get();
                } else {
                    showRemindHintValue = false;
                }
                if (remindHintDirty != 0L) {
                    dirtyFlags |= showRemindHintValue ? 2251799813685248L : 1125899906842624L;
                }
                // read viewModel.showRemindHint.get() ? View.VISIBLE : View.GONE
                remindHintVisibility = showRemindHintValue ? View.VISIBLE : View.GONE;
            } else {
                remindHintVisibility = 0;
            }
            long exceptionCardDirty = dirtyFlags & 0xc0100L;
            // showException collapses cardThird with GONE; the exception values inside it are
            // bound whether or not it is shown.
            if (exceptionCardDirty != 0L) {
                // read viewModel.showException.get()
                ObservableBoolean showExceptionField;
                if (currentViewModel != null) {
                    showExceptionField = currentViewModel.showException;
                } else {
                    showExceptionField = null;
                }
                updateRegistration(8, showExceptionField);
                boolean showExceptionValue;
                if (showExceptionField != null) {
                    showExceptionValue = showExceptionField.get();
                } else {
                    showExceptionValue = false;
                }
                if (exceptionCardDirty != 0L) {
                    dirtyFlags |= showExceptionValue ? 8388608L : 4194304L;
                }
                // read viewModel.showException.get() ? View.VISIBLE : View.GONE
                exceptionCardVisibility = showExceptionValue ? View.VISIBLE : View.GONE;
            } else {
                exceptionCardVisibility = 0;
            }
            long secondRefreshDirty = dirtyFlags & 0xc0200L;
            // Unlike the other booleans, this field and value live in method-scope locals, because
            // the refresh logic after this branch needs them again.
            if (secondRefreshDirty != 0L) {
                // read viewModel.showSecondRefresh.get()
                if (currentViewModel != null) {
                    secondRefreshField = currentViewModel.showSecondRefresh;
                } else {
                    secondRefreshField = null;
                }
                updateRegistration(9, secondRefreshField);
                if (secondRefreshField != null) {
                    showSecondRefresh = secondRefreshField.get();
                } else {
                    showSecondRefresh = false;
                }
                if (secondRefreshDirty != 0L) {
                    if (showSecondRefresh) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModel.showSecondRefresh.get() ? View.VISIBLE : View.GONE
                secondRefreshVisibility = showSecondRefresh ? View.VISIBLE : View.GONE;
            } else {
                // Reset to null and false so the reread after the branch starts from a known state
                // when this block was skipped.
                secondRefreshField = null;
                showSecondRefresh = false;
                secondRefreshVisibility = 0;
            }
            long ecgDataDirty = dirtyFlags & 0xc0400L;
            // hasEcgData chooses between ecgGraphView and its placeholder (imageFirst and
            // textThird), both sides using INVISIBLE to hide.
            if (ecgDataDirty != 0L) {
                // read viewModel.hasEcgData.get()
                ObservableBoolean hasEcgDataField;
                if (currentViewModel != null) {
                    hasEcgDataField = currentViewModel.hasEcgData;
                } else {
                    hasEcgDataField = null;
                }
                updateRegistration(10, hasEcgDataField);
                boolean hasEcgDataValue;
                if (hasEcgDataField != null) {
                    hasEcgDataValue = hasEcgDataField.get();
                } else {
                    hasEcgDataValue = false;
                }
                if (ecgDataDirty != 0L) {
                    dirtyFlags |= hasEcgDataValue ? 549755813888L : 274877906944L;
                }
                // read viewModel.hasEcgData.get() ? View.VISIBLE : View.INVISIBLE
                ecgGraphVisibility = hasEcgDataValue ? View.VISIBLE : View.INVISIBLE;
                // read !viewModel.hasEcgData.get()
                boolean noEcgData = !hasEcgDataValue;
                if ((dirtyFlags & 0xc0400L) != 0L) {
                    dirtyFlags |= noEcgData ? 2199023255552L : 1099511627776L;
                }
                // read !viewModel.hasEcgData.get() ? View.VISIBLE : View.INVISIBLE
                ecgEmptyVisibility = noEcgData ? View.VISIBLE : View.INVISIBLE;
            } else {
                ecgGraphVisibility = 0;
                ecgEmptyVisibility = 0;
            }
            // Text blocks from here on follow one pattern: read the field if it is dirty,
            // otherwise leave null, which is never written because the setText uses the same mask.
            if ((dirtyFlags & 0xc0800L) != 0L) {
                // read viewModel.remindContent.get()
                ObservableField<String> remindContentField;
                if (currentViewModel != null) {
                    remindContentField = currentViewModel.remindContent;
                } else {
                    remindContentField = null;
                }
                updateRegistration(11, remindContentField);
                if (remindContentField != null) {
                    remindContentValue = remindContentField.get();
                } else {
                    remindContentValue = null;
                }
            } else {
                remindContentValue = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                // read viewModel.exceptionThirdText.get()
                ObservableField<String> exceptionThirdField;
                if (currentViewModel != null) {
                    exceptionThirdField = currentViewModel.exceptionThirdText;
                } else {
                    exceptionThirdField = null;
                }
                updateRegistration(12, exceptionThirdField);
                if (exceptionThirdField != null) {
                    exceptionThirdValue = exceptionThirdField.get();
                } else {
                    exceptionThirdValue = null;
                }
            } else {
                exceptionThirdValue = null;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                // read viewModel.remindTitle.get()
                ObservableField<String> remindTitleField;
                if (currentViewModel != null) {
                    remindTitleField = currentViewModel.remindTitle;
                } else {
                    remindTitleField = null;
                }
                updateRegistration(13, remindTitleField);
                if (remindTitleField != null) {
                    remindTitleValue = remindTitleField.get();
                } else {
                    remindTitleValue = null;
                }
            } else {
                remindTitleValue = null;
            }
            // The screen title, bound to mTitleText.
            if ((dirtyFlags & 0xc4000L) != 0L) {
                // read viewModel.title.get()
                ObservableField<String> titleField;
                if (currentViewModel != null) {
                    titleField = currentViewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(14, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                // read viewModel.ecgText.get()
                ObservableField<String> ecgTextField;
                if (currentViewModel != null) {
                    ecgTextField = currentViewModel.ecgText;
                } else {
                    ecgTextField = null;
                }
                updateRegistration(15, ecgTextField);
                if (ecgTextField != null) {
                    ecgTextValue = ecgTextField.get();
                } else {
                    ecgTextValue = null;
                }
            } else {
                ecgTextValue = null;
            }
            // Mask 0xd0000 is bit 16 plus bits 18 and 19, the same shape as the others.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                // read viewModel.exceptionFirstText.get()
                ObservableField<String> exceptionFirstField;
                if (currentViewModel != null) {
                    exceptionFirstField = currentViewModel.exceptionFirstText;
                } else {
                    exceptionFirstField = null;
                }
                updateRegistration(16, exceptionFirstField);
                if (exceptionFirstField != null) {
                    exceptionFirstValue = exceptionFirstField.get();
                } else {
                    exceptionFirstValue = null;
                }
            } else {
                exceptionFirstValue = null;
            }
            // The 0xe0200 mask adds bit 9, so showThirdRefresh is reread when showSecondRefresh
            // changes too, because refreshFirst and refreshThird depend on both.
            long thirdRefreshDirty = dirtyFlags & 0xe0200L;
            if (thirdRefreshDirty != 0L) {
                // read viewModel.showThirdRefresh.get()
                ObservableBoolean showThirdRefreshField;
                if (currentViewModel != null) {
                    showThirdRefreshField = currentViewModel.showThirdRefresh;
                } else {
                    showThirdRefreshField = null;
                }
                updateRegistration(17, showThirdRefreshField);
                if (showThirdRefreshField != null) {
                    showThirdRefresh = showThirdRefreshField.get();
                } else {
                    showThirdRefresh = false;
                }
                if (thirdRefreshDirty != 0L) {
                    // Either outcome of these two ORs sets 0x20000000 (536870912) or 0x2000000
                    // (33554432), so the 0x22000000 test below always passes once this block has
                    // run.
                    dirtyFlags |= showThirdRefresh ? 536870912L : 268435456L;
                }
                // read !viewModel.showThirdRefresh.get()
                hideThirdRefresh = !showThirdRefresh;
                if ((dirtyFlags & 0xe0200L) != 0L) {
                    dirtyFlags |= hideThirdRefresh ? 33554432L : 16777216L;
                }
            } else {
                // With both false, showFirstRefresh below comes out false, but it is not applied
                // unless a 0xe0200 bit is set, and then this block would have run.
                showThirdRefresh = false;
                hideThirdRefresh = false;
            }
        } else {
            // No mask bit is set on this path, so these values only satisfy definite assignment
            // and none reaches a view.
            secondRefreshField = null;
            titleValue = null;
            ecgTextValue = null;
            exceptionSecondValue = null;
            exceptionFirstValue = null;
            exceptionThirdValue = null;
            cardSubtitleValue = null;
            remindTitleValue = null;
            remindContentValue = null;
            showThirdRefresh = false;
            ecgEmptyVisibility = 0;
            hideThirdRefresh = false;
            ecgGraphVisibility = 0;
            exceptionCardVisibility = 0;
            measureCardsVisibility = 0;
            remindVisibility = 0;
            exceptionDataVisibility = 0;
            pwChartVisibility = 0;
            pwEmptyVisibility = 0;
            exceptionEmptyVisibility = 0;
            ecgCardVisibility = 0;
            remindHintVisibility = 0;
            secondRefreshVisibility = 0;
            showSecondRefresh = false;
        }
        // the refresh layouts depend on both showSecondRefresh and showThirdRefresh
        boolean hideSecondRefresh;
        // This runs whenever the showThirdRefresh block ran. It rereads showSecondRefresh so that
        // hideSecondRefresh is right even when only bit 17 changed and the showSecondRefresh block
        // was skipped. With a null view model the field stays null and the value stays false.
        if ((dirtyFlags & 0x22000000L) != 0L) {
            // read viewModel.showSecondRefresh.get()
            if (currentViewModel != null) {
                secondRefreshField = currentViewModel.showSecondRefresh;
            }
            // Passing the same field object again leaves slot 9 watching it.
            updateRegistration(9, secondRefreshField);
            if (secondRefreshField != null) {
                showSecondRefresh = secondRefreshField.get();
            }
            if ((dirtyFlags & 0xc0200L) != 0L) {
                if (showSecondRefresh) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            hideSecondRefresh = !showSecondRefresh;
        } else {
            // hideSecondRefresh is used only under the 0xe0200 mask, and that mask always implies
            // the reread above, so this false is never used.
            hideSecondRefresh = false;
        }
        long refreshDirty = dirtyFlags & 0xe0200L;
        int firstRefreshVisibility;
        int thirdRefreshVisibility;
        // When showSecondRefresh is true, refreshSecond is VISIBLE and the other two are GONE.
        // When it is false and showThirdRefresh is true, refreshThird is VISIBLE. When both are
        // false, refreshFirst is VISIBLE. For example, with second false and third true,
        // hideThirdRefresh is false, so showFirstRefresh is false. hideSecondRefresh stays true
        // because showThirdRefresh is true, so refreshThird shows.
        if (refreshDirty != 0L) {
            // !showThirdRefresh && !showSecondRefresh
            boolean showFirstRefresh;
            if (hideThirdRefresh) {
                showFirstRefresh = hideSecondRefresh;
            } else {
                showFirstRefresh = false;
            }
            // from here on: showThirdRefresh && !showSecondRefresh
            if (!showThirdRefresh) {
                hideSecondRefresh = false;
            }
            if (refreshDirty != 0L) {
                dirtyFlags |= showFirstRefresh ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0xe0200L) != 0L) {
                dirtyFlags |= hideSecondRefresh ? 562949953421312L : 281474976710656L;
            }
            firstRefreshVisibility = showFirstRefresh ? View.VISIBLE : View.GONE;
            thirdRefreshVisibility = hideSecondRefresh ? View.VISIBLE : View.GONE;
        } else {
            thirdRefreshVisibility = 0;
            firstRefreshVisibility = 0;
        }
        // Each view is written only when its source bit or bit 18 or 19 is in the snapshot, using
        // the value computed under that same mask; both measure cards follow one flag.
        if ((dirtyFlags & 0xc0002L) != 0L) {
            this.cardFirst.setVisibility(measureCardsVisibility);
            this.cardFourth.setVisibility(measureCardsVisibility);
        }
        // The ECG graph and its placeholder image and label are driven by hasEcgData and its
        // negation, so exactly one side is VISIBLE.
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.ecgGraphView.setVisibility(ecgGraphVisibility);
            this.imageFirst.setVisibility(ecgEmptyVisibility);
            this.textThird.setVisibility(ecgEmptyVisibility);
        }
        // Same arrangement for the pulse-wave chart and its placeholder, driven by hasPwData.
        if ((dirtyFlags & 0xc0008L) != 0L) {
            this.lineChartView.setVisibility(pwChartVisibility);
            this.imageThird.setVisibility(pwEmptyVisibility);
            this.textNineteenth.setVisibility(pwEmptyVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            this.cardSecond.setVisibility(ecgCardVisibility);
        }
        if ((0xc0100L & dirtyFlags) != 0L) {
            this.cardThird.setVisibility(exceptionCardVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            this.cardFifth.setVisibility(remindVisibility);
        }
        if ((0xc0020L & dirtyFlags) != 0L) {
            // constraintFirst and constraintSecond always take opposite states from hasExceptionData.
            this.constraintFirst.setVisibility(exceptionDataVisibility);
            this.constraintSecond.setVisibility(exceptionEmptyVisibility);
        }
        // refreshFirst and refreshThird are rewritten when either refresh flag changes;
        // refreshSecond depends only on showSecondRefresh.
        if ((dirtyFlags & 0xe0200L) != 0L) {
            this.refreshFirst.setVisibility(firstRefreshVisibility);
            this.refreshThird.setVisibility(thirdRefreshVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            this.refreshSecond.setVisibility(secondRefreshVisibility);
        }
        if ((0xc4000L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText compares with the label's current text and skips an
            // identical write, and a null value against an already empty label writes nothing.
            TextViewBindingAdapter.setText(this.mTitleText, titleValue);
        }
        if ((0xc8000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textSecond, ecgTextValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextViewBindingAdapter.setText(this.textSeventh, exceptionSecondValue);
        }
        if ((0xd0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textTenth, exceptionFirstValue);
        }
        if ((0xc1000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textEleventh, exceptionThirdValue);
        }
        // One subtitle value feeds two labels, so textFourteenth and textEighteenth always show
        // the same text.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(this.textFourteenth, cardSubtitleValue);
            TextViewBindingAdapter.setText(this.textEighteenth, cardSubtitleValue);
        }
        // textFifteenth is the only label here whose visibility, rather than its text, is bound.
        if ((0xc0080L & dirtyFlags) != 0L) {
            this.textFifteenth.setVisibility(remindHintVisibility);
        }
        if ((0xc2000L & dirtyFlags) != 0L) {
            // remindTitle goes to textSixteenth, and remindContent below goes to textTwentyFirst.
            TextViewBindingAdapter.setText(this.textSixteenth, remindTitleValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            TextViewBindingAdapter.setText(this.textTwentyFirst, remindContentValue);
        }
    }
}
