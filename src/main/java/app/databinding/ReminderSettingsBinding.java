/*
 * Maps a reminder-settings layout of 27 slots, including one nested binding, and passes most views
 * to ShadowBindingBase. Setting an AmbulatoryBpPlanViewModel sets bit 1 of dirtyFlags and requests
 * a rebind. executeBindings then hands the model's visibilityStateHolder, or null, to the nested
 * binding and runs that binding's pending work in the same pass. invalidateAll and
 * hasPendingBindings both cover the nested binding as well as this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AmbulatoryBpPlanViewModel;
import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

/**
 * Binds only the included panel to the view model's visibilityStateHolder. The remaining views are handed to
 * the base class for direct use.
 */
public class ReminderSettingsBinding extends ShadowBindingBase
{
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final FrameLayout frameLayout;

    @NonNull
    private final ProgressPanelBinding includedLayout;

    private long dirtyFlags;


    static
    {
        // 27 matches the slot count given to mapBindings. The named layout is included inside slot
        // 2, the frame, and its binding is stored in slot 4.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(2, new String[]{"layout_scan_or_disconnect"}, new int[]{4}, new int[]{R.layout.layout_scan_or_disconnect});

        sViewsWithIds = new SparseIntArray();
        // Fills slots 3 and 5 to 26. Slots 0 to 2 are found by layout tag, and slot 4 is filled
        // through the include entry above.
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_begin_time, 6);
        sViewsWithIds.put(R.id.image_begintime, 7);
        sViewsWithIds.put(R.id.tv_begin_time, 8);
        sViewsWithIds.put(R.id.image_right, 9);
        sViewsWithIds.put(R.id.layout_end_time, 10);
        sViewsWithIds.put(R.id.image_begintime1, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.image_right1, 13);
        sViewsWithIds.put(R.id.layout_begin_remind, 14);
        sViewsWithIds.put(R.id.image_begintime2, 15);
        sViewsWithIds.put(R.id.tv_begin_remind, 16);
        sViewsWithIds.put(R.id.image_right2, 17);
        sViewsWithIds.put(R.id.layout_end_remind, 18);
        sViewsWithIds.put(R.id.image_begintime3, 19);
        sViewsWithIds.put(R.id.tv_end_remind, 20);
        sViewsWithIds.put(R.id.image_right3, 21);
        sViewsWithIds.put(R.id.layout_interval, 22);
        sViewsWithIds.put(R.id.image_begintime4, 23);
        sViewsWithIds.put(R.id.tv_interval, 24);
        sViewsWithIds.put(R.id.image_right4, 25);
        sViewsWithIds.put(R.id.btn_save, 26);
    }


    public ReminderSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }


    private ReminderSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings)
    {
        // The 0 means this binding has no observable fields, so onFieldChange always returns
        // false. The toolbar comes from tagged slot 1, which is why its tag is cleared below.
        super(bindingComponent, root, 0, (View) bindings[3], (ShadowButton) bindings[26], (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[19], (ImageView) bindings[23], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[21], (ImageView) bindings[25], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[22], (Toolbar) bindings[1], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[12], (TextView) bindings[24], (TextView) bindings[5]);

        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag((Object) null);

        this.includedLayout = (ProgressPanelBinding) bindings[4];
        // Registers the include as a contained binding of this one; executeBindings below drives
        // its updates.
        setContainedBinding(this.includedLayout);

        this.toolbar.setTag((Object) null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }

        // Pending work in the include counts too, so this returns true even when this binding's
        // own flags are clear.
        return this.includedLayout.hasPendingBindings() || false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 is the full-rebind flag. The include is invalidated as well so both refresh on
            // the next pass.
            this.dirtyFlags = 2L;
        }

        this.includedLayout.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId)
    {
        return false;
    }


    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue)
    {
        boolean valueAcceptedAndSet = true;

        final int v = 1;

        if (v == variable)
        {
            // A non-null value of another type throws ClassCastException here.
            this.setViewModel((AmbulatoryBpPlanViewModel) variableValue);
        }
        else
        {
            valueAcceptedAndSet = false;
        }

        return valueAcceptedAndSet;
    }


    public void setViewModel(@Nullable final AmbulatoryBpPlanViewModel v)
    {
        this.viewModel = v;

        synchronized (this)
        {
            // Bit 1 marks a new model. Together with the full-rebind bit 2 it makes up mask 3,
            // which executeBindings checks.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings()
    {
        long dirtyFlags;

        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        // Only visibilityStateHolder is read. With a null model, null is passed to the include.
        final AmbulatoryBpPlanViewModel viewModel = this.viewModel;

        VisibilityStateHolder v2 = null;

        // Mask 3 matches when either bit is set, for example 2 after the first invalidateAll or 1
        // after setViewModel. When neither is set, v2 stays null and the include's model is left
        // unchanged.
        if ((dirtyFlags & 3L) != 0L)
        {
            if (viewModel != null)
            {
                v2 = viewModel.visibilityStateHolder;
            }
        }

        if ((dirtyFlags & 3L) != 0L)
        {
            this.includedLayout.setViewModel(v2);
        }

        // Runs the include's pending bindings after its model may have been replaced, so it shows
        // the new holder in this same pass.
        executeBindingsOn(this.includedLayout);
    }
}
