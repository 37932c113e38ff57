/*
 * The constructor forwards the binding component, root and observable-slot count to
 * ViewDataBinding, then stores each view once; nothing in this class reads the views or the
 * MedicineViewModel afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a searchable list layout. Views are fixed at construction, and viewModel is left for a
 * subclass setter.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public final View dividerView;
    public final ImageView clearIcon;
    public final SwipeRefreshLayout refreshFirst;
    public final SwipeRefreshLayout refreshSecond;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    protected com.dorrotra.maiganapp.viewmodel.MedicineViewModel viewModel;
  /**
   * searchEdit comes second here but last in the field list, so a subclass must follow this
   * parameter order; the two SwipeRefreshLayout arguments can also be swapped without a compile
   * error.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , EditText searchEdit
        , ImageView clearIcon
        , SwipeRefreshLayout refreshFirst
        , SwipeRefreshLayout refreshSecond
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.refreshFirst = refreshFirst;
        this.refreshSecond = refreshSecond;
        this.recyclerView = recyclerView;
    }
}
