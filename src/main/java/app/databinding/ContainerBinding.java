/*
 * Abstract data binding base for a layout that exposes one FrameLayout container and keeps a
 * RegionCodeViewModel reference for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.RegionCodeViewModel;

public abstract class ContainerBinding extends ViewDataBinding {

    protected RegionCodeViewModel mViewModel;

    /**
     * The subclass passes in the container view it found in the inflated layout. It is stored once
     * and never reassigned.
     */
    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public final FrameLayout container;
}
