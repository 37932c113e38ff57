/*
 * Abstract data binding for a layout with a DynamicGraphView, a RecyclerView, a toolbar and three
 * text views, tied to a RealTimeViewModel. The views are fixed at construction and exposed as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.viewmodel.RealTimeViewModel;
import com.dorrotra.maiganapp.widget.DynamicGraphView;

public abstract class GraphListBinding extends ViewDataBinding {
    protected RealTimeViewModel viewModel;
    public final View root;
    public final TextView titleText;
    public final DynamicGraphView graphView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final TextView footerText;

    /**
     * titleText, emptyText and footerText share a type, so their argument order alone decides
     * which view each field names.
     */
    protected GraphListBinding(Object bindingComponent, View rootView, int localFieldCount, View root, TextView titleText, DynamicGraphView graphView, RecyclerView recyclerView, Toolbar toolbar, TextView emptyText, TextView footerText) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.graphView = graphView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }
}
