/*
 * Abstract data binding exposing a FrameLayout container and a divider, with a SyncViewModel slot
 * that FrameContainerBindingImpl stores but never reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.SyncViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {
    protected SyncViewModel viewModel;
    public final FrameLayout container;
    public final View divider;

    /**
     * The only subclass shown passes 0 for localFieldCount.
     */
    protected FrameContainerBinding(Object bindingComponent, View rootView, int localFieldCount, FrameLayout container, View divider) {
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
        this.divider = divider;
    }
}
