/*
 * Holds final references to the root, container, divider and toolbar. The constructor gives the
 * binding component, root view and observable count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

/**
 * Base binding with a toolbar, a container FrameLayout and a divider, driven by a
 * MeasurePwViewModel2.
 */
public abstract class FrameToolbarBinding3 extends ViewDataBinding {
    /**
     * Not assigned or read here; a subclass sets it.
     */
    protected MeasurePwViewModel2 viewModel;
    public final View root;
    public final FrameLayout container;
    public final View divider;
    public final Toolbar toolbar;

    protected FrameToolbarBinding3(Object bindingComponent, View rootView, int localFieldCount, View root, FrameLayout container, View divider, Toolbar toolbar) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}
