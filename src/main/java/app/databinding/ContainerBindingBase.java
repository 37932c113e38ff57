/*
 * Holds a layout's header view, frame container, root ConstraintLayout, toolbar and title text,
 * plus a protected PulseGuideViewModel slot. ContainerFragmentBinding fills it from the view tree
 * and implements the rebind methods that ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PulseGuideViewModel;

public abstract class ContainerBindingBase extends ViewDataBinding {

    public final android.view.View headerView;
    protected PulseGuideViewModel viewModel;
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Only forwards the binding plumbing and stores each view; viewModel is not set here.
     */
    protected ContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View headerView, FrameLayout container, ConstraintLayout rootLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
