/*
 * Stores one layout's root, title, summary layout, toolbar and four value text views as final
 * fields, set once by a subclass constructor after the superclass is initialised. Reading and
 * binding the view model field is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;

/**
 * Abstract holder of the views for a BloodGlucoseViewModel2 layout. The view fields are fixed at
 * construction, and subclasses set and read mViewModel.
 */
public abstract class StatsSummaryBinding extends ViewDataBinding
{

    /**
     * The only view field marked nullable, so callers should check it before use.
     */
    @Nullable
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final TextView thirdValueText;

    @NonNull
    public final TextView fourthValueText;

    protected BloodGlucoseViewModel2 mViewModel;


    protected StatsSummaryBinding(final Object bindingComponent, final View root, final int localFieldCount, final View rootView, final TextView titleText, final ConstraintLayout summaryLayout, final Toolbar toolbar, final TextView firstValueText, final TextView secondValueText, final TextView thirdValueText, final TextView fourthValueText)
    {
        // Runs first, as Java requires. localFieldCount gives the superclass the number of
        // observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.titleText = titleText;
        this.summaryLayout = summaryLayout;
        this.toolbar = toolbar;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
    }
}
