/*
 * Keeps final references to a layout's root view, content frame, constraint layout, toolbar and
 * title text. A subclass constructor passes each one in after the superclass records the binding
 * component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;

/**
 * Abstract holder of the views for a LookForPulseViewModel layout. The views are fixed at
 * construction, and mViewModel is left to subclasses.
 */
public abstract class FrameToolbarBinding2 extends ViewDataBinding
{

    /**
     * Unlike the other view fields this one may be null, so callers must check it before use.
     */
    @Nullable
    public final View rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    protected LookForPulseViewModel mViewModel;


    protected FrameToolbarBinding2(final Object bindingComponent, final View root, final int localFieldCount, final View rootView, final FrameLayout contentFrame, final ConstraintLayout contentLayout, final Toolbar toolbar, final TextView titleText)
    {
        // Java requires this call first. localFieldCount tells the superclass how many observable
        // slots the subclass will register.
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
