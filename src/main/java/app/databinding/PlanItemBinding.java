/*
 * Maps the five views of a plan-item layout into AvatarBindingBase and keeps a
 * PlanDetailViewModel, but writes nothing to the views. It observes no fields, and setting the
 * model neither sets a flag nor requests a rebind, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PlanDetailViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class PlanItemBinding extends AvatarBindingBase
{
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;


    static
    {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from this table. Slot 0, the root layout, is found by its layout tag.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.layout_person, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_plantime, 4);
    }


    public PlanItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private PlanItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings)
    {
        // The 0 means there are no observable slots, which is why onFieldChange always returns
        // false. bindings[0] becomes the last base-class argument.
        super(bindingComponent, root, 0, (RadiusImageView) bindings[1], (XUILinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (XUILinearLayout) bindings[0]);

        this.dirtyFlags = -1L;

        this.card2.setTag((Object) null);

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

        return false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 2 is the only bit used. It keeps hasPendingBindings true until the next pass clears
            // it.
            this.dirtyFlags = 2L;
        }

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

        // Only variable id 1 is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (v == variable)
        {
            this.setViewModel((PlanDetailViewModel) variableValue);
        }
        else
        {
            valueAcceptedAndSet = false;
        }

        return valueAcceptedAndSet;
    }


    public void setViewModel(@Nullable final PlanDetailViewModel v)
    {
        // Only stores the model. This call changes neither the flags nor the views.
        this.viewModel = v;
    }


    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }
}
