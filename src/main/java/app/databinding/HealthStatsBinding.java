/*
 * Binds eight observable string fields of an ActivityRingViewModel to eight text views of a
 * health-stats layout, and hands the other mapped views to ActivityRingBindingBase. Setting the
 * model or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings later takes
 * a snapshot of those bits and clears them, re-registers only the observables whose bits are set,
 * and writes only the matching text views. When a registered field changes, onFieldChange routes
 * by slot to one onFieldNChanged method, which sets that slot's bit so the next pass refreshes
 * only its view. Every read and write of the flags holds the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ActivityRingViewModel;
import com.dorrotra.maiganapp.widget.ActivityHealthManagerGraphView;
import com.dorrotra.maiganapp.widget.ActivityHealthManagerRingView;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.UnreadImageView;

public class HealthStatsBinding extends ActivityRingBindingBase
{
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    // one bit per observed field, 0x100 for the view model, 0x200 for a full rebind
    private long dirtyFlags;


    static
    {
        // There are no included layouts, so mapBindings gets null for includes.
        sIncludes = null;

        // Maps each view id to its slot in the bindings array and fills slots 9 to 36. Slot 0 and
        // slots 1 to 8, which are not in this table, are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.layout_refresh, 10);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_unit, 12);
        sViewsWithIds.put(com.xuexiang.xui.R.id.guideline, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.circle, 15);
        sViewsWithIds.put(R.id.dot_wrong, 16);
        sViewsWithIds.put(R.id.tv_wrong_tag, 17);
        sViewsWithIds.put(R.id.tv_wrong_day_unit, 18);
        sViewsWithIds.put(R.id.dot_right, 19);
        sViewsWithIds.put(R.id.tv_right_tag, 20);
        sViewsWithIds.put(R.id.tv_right_day_unit, 21);
        sViewsWithIds.put(R.id.dot_not_enough, 22);
        sViewsWithIds.put(R.id.tv_not_enough, 23);
        sViewsWithIds.put(R.id.graph_bp, 24);
        sViewsWithIds.put(R.id.tv_max_unit, 25);
        sViewsWithIds.put(R.id.tv_avg_unit, 26);
        sViewsWithIds.put(R.id.tv_min_unit, 27);
        sViewsWithIds.put(R.id.guideline3, 28);
        sViewsWithIds.put(R.id.layout_medication, 29);
        sViewsWithIds.put(R.id.iv_medication, 30);
        sViewsWithIds.put(R.id.layout_exception, 31);
        sViewsWithIds.put(R.id.iv_exception, 32);
        sViewsWithIds.put(R.id.layout_sport, 33);
        sViewsWithIds.put(R.id.iv_step, 34);
        sViewsWithIds.put(R.id.layout_knowledge, 35);
        sViewsWithIds.put(R.id.iv_knowledge, 36);
    }


    public HealthStatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // 37 is the array size, one more than the highest slot, 36. mapBindings fills the array
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }


    private HealthStatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings)
    {
        // Passes the 36 non-root views to the base class in its parameter order. Each index must
        // match the slot given above or by layout tag, or the cast fails or the wrong view is
        // stored. The 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (ActivityHealthManagerRingView) bindings[15], (DotColorfulView) bindings[22], (DotColorfulView) bindings[19], (DotColorfulView) bindings[16], (ActivityHealthManagerGraphView) bindings[24], (Guideline) bindings[13], (Guideline) bindings[14], (Guideline) bindings[28], (UnreadImageView) bindings[32], (UnreadImageView) bindings[36], (UnreadImageView) bindings[30], (UnreadImageView) bindings[34], (LinearLayout) bindings[31], (LinearLayout) bindings[35], (LinearLayout) bindings[29], (SwipeRefreshLayout) bindings[10], (LinearLayout) bindings[33], (Toolbar) bindings[9], (TextView) bindings[26], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[25], (TextView) bindings[6], (TextView) bindings[27], (TextView) bindings[8], (TextView) bindings[23], (TextView) bindings[5], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[17]);

        // Starts with every bit set. invalidateAll below replaces this with the full-rebind bit.
        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags on the root and each bound text view once mapping has used them to find
        // the views.
        this.rootLayout.setTag((Object) null);

        this.textView2.setTag((Object) null);
        this.textView3.setTag((Object) null);
        this.textView4.setTag((Object) null);
        this.textView5.setTag((Object) null);
        this.textView7.setTag((Object) null);
        this.textView9.setTag((Object) null);
        this.textView11.setTag((Object) null);
        this.textView16.setTag((Object) null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // Schedules the first pass, which fills all eight text views.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings()
    {
        // Takes the same monitor that guards every write to dirtyFlags, so a bit set on another
        // thread is seen here.
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 512 is the full-rebind bit. It replaces the pending bits rather than adding to them,
            // and since it is part of every mask in executeBindings, the next pass refreshes all
            // eight views.
            this.dirtyFlags = 512L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId)
    {
        // localFieldId is the slot given to updateRegistration. For example, case 3 is
        // textView2Text and sets bit 8. Unknown slots return false, which reports that nothing
        // changed.
        switch (localFieldId)
        {
            case 0:
                return this.onField0Changed((ObservableField<String>) object, fieldId);

            case 1:
                return this.onField1Changed((ObservableField<String>) object, fieldId);

            case 2:
                return this.onField2Changed((ObservableField<String>) object, fieldId);

            case 3:
                return this.onField3Changed((ObservableField<String>) object, fieldId);

            case 4:
                return this.onField4Changed((ObservableField<String>) object, fieldId);

            case 5:
                return this.onField5Changed((ObservableField<String>) object, fieldId);

            case 6:
                return this.onField6Changed((ObservableField<String>) object, fieldId);

            case 7:
                return this.onField7Changed((ObservableField<String>) object, fieldId);
        }

        return false;
    }


    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue)
    {
        boolean valueAcceptedAndSet = true;

        // 1 is the only variable id this binding accepts; setViewModel passes the same id to
        // notifyPropertyChanged.
        final int v = 1;

        if (v == variable)
        {
            // A non-null value that is not an ActivityRingViewModel throws ClassCastException
            // here.
            this.setViewModel((ActivityRingViewModel) variableValue);
        }
        else
        {
            valueAcceptedAndSet = false;
        }

        return valueAcceptedAndSet;
    }


    public void setViewModel(@Nullable final ActivityRingViewModel v)
    {
        // The field is assigned before the flag is set, so the pass requested below reads the new
        // model. Null is allowed, and that pass then passes null to all eight text views.
        this.viewModel = v;

        synchronized (this)
        {
            // Bit 256 is part of every field mask below, so a new model re-registers and rewrites
            // all eight fields.
            this.dirtyFlags |= 256L;
        }

        // Tells listeners that variable 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings()
    {
        long dirtyFlags;

        synchronized (this)
        {
            // The bits are read and cleared together under the lock. A field change that arrives
            // during this pass sets a fresh bit, which is kept for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        // Read once into a local so every block below sees the same model, even if setViewModel
        // runs at the same time.
        final ActivityRingViewModel viewModel = this.viewModel;

        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;

        // 1023 covers bits 0 to 9, which are all the flags this binding uses.
        if ((dirtyFlags & 1023L) != 0L)
        {
            // Each mask is 768 (model bit plus full-rebind bit) plus one field bit: 769 for slot
            // 0, 770 for slot 1, and so on up to 896 for slot 7. With dirtyFlags equal to 4, only
            // the 772 block matches, so only textView11Text is re-read and the other registrations
            // stay as they are.
            if ((dirtyFlags & 769L) != 0L)
            {
                ObservableField<String> f2;
                if (viewModel != null)
                {
                    f2 = viewModel.textView7Text;
                }
                else
                {
                    f2 = null;
                }

                // Links slot 0 to this observable so its changes reach onField0Changed. Passing
                // null drops the old link when the model is null or has no such field.
                updateRegistration(0, f2);

                if (f2 != null)
                {
                    str9 = f2.get();
                }
                else
                {
                    str9 = null;
                }
            }

            if ((dirtyFlags & 770L) != 0L)
            {
                ObservableField<String> f3;
                if (viewModel != null)
                {
                    f3 = viewModel.textView9Text;
                }
                else
                {
                    f3 = null;
                }

                updateRegistration(1, f3);

                if (f3 != null)
                {
                    str8 = f3.get();
                }
            }

            if ((dirtyFlags & 772L) != 0L)
            {
                ObservableField<String> f4;
                if (viewModel != null)
                {
                    f4 = viewModel.textView11Text;
                }
                else
                {
                    f4 = null;
                }

                updateRegistration(2, f4);

                if (f4 != null)
                {
                    str7 = f4.get();
                }
            }

            if ((dirtyFlags & 776L) != 0L)
            {
                ObservableField<String> f5;
                if (viewModel != null)
                {
                    f5 = viewModel.textView2Text;
                }
                else
                {
                    f5 = null;
                }

                updateRegistration(3, f5);

                if (f5 != null)
                {
                    str6 = f5.get();
                }
            }

            if ((dirtyFlags & 784L) != 0L)
            {
                ObservableField<String> f6;
                if (viewModel != null)
                {
                    f6 = viewModel.textView4Text;
                }
                else
                {
                    f6 = null;
                }

                updateRegistration(4, f6);

                if (f6 != null)
                {
                    str5 = f6.get();
                }
            }

            if ((dirtyFlags & 800L) != 0L)
            {
                ObservableField<String> f7;
                if (viewModel != null)
                {
                    f7 = viewModel.textView16Text;
                }
                else
                {
                    f7 = null;
                }

                updateRegistration(5, f7);

                if (f7 != null)
                {
                    str4 = f7.get();
                }
            }

            if ((dirtyFlags & 832L) != 0L)
            {
                ObservableField<String> f8;
                if (viewModel != null)
                {
                    f8 = viewModel.textView5Text;
                }
                else
                {
                    f8 = null;
                }

                updateRegistration(6, f8);

                if (f8 != null)
                {
                    str3 = f8.get();
                }
            }

            if ((dirtyFlags & 896L) != 0L)
            {
                ObservableField<String> f9;
                if (viewModel != null)
                {
                    f9 = viewModel.textView3Text;
                }
                else
                {
                    f9 = null;
                }

                updateRegistration(7, f9);

                if (f9 != null)
                {
                    str2 = f9.get();
                }
            }
        }

        // Each view is written under the same mask that loaded its string, so a view whose bits
        // are clear keeps its current text.
        if ((dirtyFlags & 776L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView2, str6);
        }

        if ((dirtyFlags & 896L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView3, str2);
        }

        if ((dirtyFlags & 784L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView4, str5);
        }

        if ((dirtyFlags & 832L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView5, str3);
        }

        if ((dirtyFlags & 769L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView7, str9);
        }

        if ((dirtyFlags & 770L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView9, str8);
        }

        if ((dirtyFlags & 772L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView11, str7);
        }

        if ((dirtyFlags & 800L) != 0L)
        {
            TextViewBindingAdapter.setText(this.textView16, str4);
        }
    }


    /**
     * The second argument is the fieldId from onFieldChange, despite its name. Only id 0 sets bit
     * 1 and reports the change; any other id returns false.
     */
    private boolean onField0Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule as onField0Changed, for slot 1 (textView9Text) and bit 2.
     */
    private boolean onField1Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 2 (textView11Text) and bit 4.
     */
    private boolean onField2Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 3 (textView2Text) and bit 8.
     */
    private boolean onField3Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 4 (textView4Text) and bit 16.
     */
    private boolean onField4Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 16L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 5 (textView16Text) and bit 32.
     */
    private boolean onField5Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 32L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 6 (textView5Text) and bit 64.
     */
    private boolean onField6Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 64L;
            }

            return true;
        }

        return false;
    }


    /**
     * Same rule, for slot 7 (textView3Text) and bit 128.
     */
    private boolean onField7Changed(final ObservableField<String> p, final int localFieldId)
    {
        if (localFieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 128L;
            }

            return true;
        }

        return false;
    }
}
