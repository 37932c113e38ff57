/*
 * Holds direct references to the views of a device list layout, together with the view model bound
 * to it, so callers reach each view without looking it up. A concrete subclass finds the views and
 * passes them to the constructor in its parameter order. That subclass also implements the
 * abstract binding hooks of the androidx ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.DeviceListViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {
    public final View backgroundView;
    public final LinearLayout layout1;
    public final RecyclerView recyclerView;
    public final LinearLayout layout2;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final TextView textView;
    /**
     * Protected and left null by the constructor, so only a subclass setter can assign it.
     */
    protected DeviceListViewModel viewModel;
    protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, LinearLayout layout1, RecyclerView recyclerView
        , LinearLayout layout2, ImageView imageView, Toolbar toolbar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.layout1 = layout1;
        this.recyclerView = recyclerView;
        this.layout2 = layout2;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.textView = textView;
    }
}
