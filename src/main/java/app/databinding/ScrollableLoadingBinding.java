/*
 * Holds final references to one layout's root, scroll view, content frame, progress bar, toolbar
 * and three text views, all passed in once by a subclass constructor after the superclass is set
 * up. Only the root is marked nullable; the view model slot is set and bound by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.MoxibustionPlanViewModel;

/**
 * Abstract holder of the views for a MoxibustionPlanViewModel layout. Subclasses supply the mapped
 * views once and manage mViewModel.
 */
public abstract class ScrollableLoadingBinding extends ViewDataBinding
{

    /**
     * The only nullable view field, so callers must check it before use; the other views are
     * marked non-null.
     */
    @Nullable
    public final View rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    protected MoxibustionPlanViewModel mViewModel;


    protected ScrollableLoadingBinding(final Object bindingComponent, final View root, final int localFieldCount, final View rootView, final NestedScrollView scrollView, final FrameLayout contentFrame, final ProgressBar progressBar, final Toolbar toolbar, final TextView firstTextView, final TextView secondTextView, final TextView thirdTextView)
    {
        // Must come before the field assignments. localFieldCount is the number of observable
        // slots the subclass will register with the superclass.
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
