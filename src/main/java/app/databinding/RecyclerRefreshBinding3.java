/*
 * Holds the views of a layout with a header, one swipe-refresh container, a list, a content layout
 * and a toolbar as public final fields, plus a view model slot. The constructor forwards the root
 * and the observable slot count to ViewDataBinding and stores the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.WeeklyReportViewModel;

public abstract class RecyclerRefreshBinding3 extends ViewDataBinding {

    public final View headerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout linearContent;
    public final Toolbar toolbar;
    /**
     * This field is not final and starts as null, so a subclass can set it after construction.
     */
    protected WeeklyReportViewModel viewModel;

    protected RecyclerRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , SwipeRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , LinearLayout linearContent
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.linearContent = linearContent;
        this.toolbar = toolbar;
    }
}
