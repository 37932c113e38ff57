/*
 * Keeps final references to a layout's root, action button, icon, progress bar, toolbar, title and
 * subtitle, assigned once in the constructor after the superclass is set up. Binding logic and the
 * view model slot belong to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ExportDataViewModel2;

/**
 * Abstract holder of the views for an ExportDataViewModel2 layout. Subclasses map the views, pass
 * them in once and manage mViewModel.
 */
public abstract class ProgressToolbarBinding extends ViewDataBinding
{

    /**
     * Like subtitleText, this may be null, so callers must check both before use.
     */
    @Nullable
    public final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    protected ExportDataViewModel2 mViewModel;


    protected ProgressToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount, final View rootView, final Button actionButton, final ImageView iconView, final ProgressBar progressBar, final Toolbar toolbar, final TextView titleText, final TextView subtitleText)
    {
        // Runs before any view field is assigned. localFieldCount tells the superclass how many
        // observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
