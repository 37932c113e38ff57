package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a toolbar layout wrapping a RecyclerView. Views are fixed at construction, and
 * viewModel is left for a subclass setter.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final LinearLayout refreshLayout;
    public final Toolbar toolbar;
    protected com.dorrotra.maiganapp.viewmodel.MedicationCycleViewModel viewModel;
  /**
   * Arguments must come in this order. Only the LinearLayout and the Toolbar differ in type from
   * their neighbours.
   */
  protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , RecyclerView recyclerView
        , LinearLayout refreshLayout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
