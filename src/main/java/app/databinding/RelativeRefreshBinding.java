/*
 * Holds the views of a layout with a header, a content view, a relative content layout, two
 * swipe-refresh containers, a list and a toolbar as public final fields, plus a view model slot.
 * The constructor forwards the root and the observable slot count to ViewDataBinding and stores
 * the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel2;

public abstract class RelativeRefreshBinding extends ViewDataBinding {

    public final View headerView;
    public final View contentView;
    public final RelativeLayout contentLayout;
    /**
     * The two refresh containers share one type, so a subclass must keep their parameter positions
     * straight.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout secondRefreshLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * This field is not final and starts as null; a subclass assigns it after construction.
     */
    protected MedicationPlanViewModel2 viewModel;

    protected RelativeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , View contentView
            , RelativeLayout contentLayout
            , SwipeRefreshLayout refreshLayout
            , SwipeRefreshLayout secondRefreshLayout
            , RecyclerView recyclerView
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
