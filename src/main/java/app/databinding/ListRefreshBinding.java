/*
 * Holds the views of a list layout with a header, two swipe-refresh containers, a list, a content
 * layout and a toolbar as public final fields, plus a view model slot. The constructor forwards
 * the root and the observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.FriendDealRequestViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {

    public final View headerView;
    public final SwipeRefreshLayout listRefresh;
    public final SwipeRefreshLayout secondRefresh;
    public final RecyclerView recyclerList;
    public final LinearLayout linearContent;
    public final Toolbar toolbar;
    protected FriendDealRequestViewModel viewModel;

    /**
     * RefreshListBinding6 passes slots 4, 2, 3, 5, 0 and 1 of its bindings array in this order.
     * Any reordering of parameters here must be matched there.
     */
    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , SwipeRefreshLayout listRefresh
            , SwipeRefreshLayout secondRefresh
            , RecyclerView recyclerList
            , LinearLayout linearContent
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.listRefresh = listRefresh;
        this.secondRefresh = secondRefresh;
        this.recyclerList = recyclerList;
        this.linearContent = linearContent;
        this.toolbar = toolbar;
    }
}
